/*
 * Hosts the general preference screen: onCreate puts the preference fragment into the container
 * under a fixed tag, and getTargetFragment later finds it by that same tag. When the fragment asks
 * to show a preference dialog, onPreferenceDisplayDialog opens a material list dialog for list
 * preferences and leaves other kinds to the fragment's default handling. The action bar up arrow
 * is routed through the back dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.dialog.ListPreferenceMaterialDialogFragment

class GeneralPreferencesActivity :
    BaseActivity(), PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback, TargetFragmentProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_preference)
        setTitle(R.string.cloud_preferences_general_settings)

        // The tag given here must match the lookup in getTargetFragment.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preference_activity_fragment_container,
                GeneralPreferenceFragment.newInstance(),
                "GeneralPreferenceFragment"
            ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Going through the dispatcher lets registered back callbacks handle the press.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("screen_rotating", 5)
        super.onSaveInstanceState(outState)
    }

    override fun onPreferenceDisplayDialog(generalPreferenceFragment: PreferenceFragmentCompat, preference: Preference): Boolean {

        val tag = "androidx.preference.PreferenceFragment.DIALOG"
        val oldFragment = supportFragmentManager.findFragmentByTag(tag)
        // A dialog under this tag is already showing, so a second request, such as a quick double
        // tap, is reported as handled without opening another one.
        if (oldFragment != null) {
            return true
        }

        if (preference is ListPreference) {
            // The dialog is created from the preference key only.
            val f = ListPreferenceMaterialDialogFragment.newInstance(preference.getKey())
            f.show(supportFragmentManager, tag)
            return true
        }

        // Returning false lets the preference fragment show its own default dialog.
        return false
    }

    override fun getTargetFragment(): Fragment {
        // Throws if no fragment with this tag has been added yet, because the commit in onCreate
        // runs asynchronously.
        return supportFragmentManager.findFragmentByTag("GeneralPreferenceFragment")!!
    }
}
