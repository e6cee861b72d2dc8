/*
 * Hosts the help and feedback screen. onCreate sets the layout and picks the window title from the
 * host's all-in-one flag. It then turns on the toolbar's up arrow and places a
 * HelpAndFeedbackFragment in the fragment container.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.os.Bundle
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class HelpAndFeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cloud_activity_help_and_feedback)

        // The flag is read from the application component here, so the title follows the host mode
        // in effect when the activity is created.
        title = getString(getTitleRes(ComponentProvider
                .getApplicationComponent().hostApi.isAllInOne))

        setupToolbar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            val fragment = HelpAndFeedbackFragment.newInstance()
            // Added only on the first create; after recreation the fragment manager restores
            // the old instance.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        }
    }

    companion object {

        @JvmStatic
        @StringRes
        fun getTitleRes(isAllInOne: Boolean): Int {
            // For example, isAllInOne true gives the help drawer label, while false gives the
            // help-and-feedback label.
            return if (isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback
        }
    }
}
