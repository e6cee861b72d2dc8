package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject

/**
 * Configuration block that handles smarty configuration for CalDav settings.
 *
 * The persistence is needed to store the configuration and makes it accessible throughout the application.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class CalDavConfigBlock
@Inject constructor(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    companion object {
        private const val SETTING_CAL_DAV_ENABLED = "caldav.enabled"
    }

    override fun postConfigHook() = Unit

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // An absent calDav section stores false rather than leaving the old value, and the write
        // is asynchronous via apply().
        preferences.get().edit().putBoolean(SETTING_CAL_DAV_ENABLED, configDocument.calDav?.enabled == true).apply()
    }

    // Defaults to false until a configuration has been persisted.
    fun isCalDavEnabled(): Boolean = preferences.get().getBoolean(SETTING_CAL_DAV_ENABLED, false)
}
