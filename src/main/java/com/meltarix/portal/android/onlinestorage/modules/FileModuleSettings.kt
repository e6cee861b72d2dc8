package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.onlinestorage.preferences.SettingsActivity

/**
 * Module settings
 */
class FileModuleSettings internal constructor() : Settings {

    /**
     * @param context context to create the intent with
     * @return intent target to settings activity
     */
    override fun getIntentToSettingsActivity(context: Context): Intent {
        // Explicit intent to SettingsActivity. The caller decides how to start it.
        return Intent(context, SettingsActivity::class.java)
    }
}
