/*
 * Lets settings screens show their own dialog fragments for time-picker, edit-text and list
 * preferences in place of the default preference dialogs. The activity answers dialog requests
 * from the PreferenceFragmentCompat screens it hosts.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.preferences.dialog.EditTextPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.ListPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.PreferenceDialogFragmentMaterial
import com.meltarix.portal.ui.preferences.dialog.TimePickerPreferenceMaterialDialogFragment

abstract class BaseMaterialSettingsActivity :
    BaseActivity(),
    PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    override fun onPreferenceDisplayDialog(
        preferenceFragmentCompat: PreferenceFragmentCompat,
        preference: Preference
    ): Boolean {
        // A fragment already registered under the shared dialog tag means a dialog is open. The
        // request then counts as handled, so no second dialog is stacked on top.
        if (supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return true
        }

        // Any other preference type returns false, which leaves the fragment to fall back to its
        // own default handling.
        val dialogFragment: PreferenceDialogFragmentMaterial = when (preference) {
            is TimePickerPreference -> TimePickerPreferenceMaterialDialogFragment.newInstance(preference.getKey())
            is EditTextPreference -> EditTextPreferenceMaterialDialogFragment.newInstance(preference.getKey())
            is ListPreference -> ListPreferenceMaterialDialogFragment.newInstance(preference.getKey())
            else -> return false
        }
        dialogFragment.setTargetFragment(preferenceFragmentCompat, 0)
        dialogFragment.show(supportFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
        return true
    }
}
