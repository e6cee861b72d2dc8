package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * This key is shared by the write in persistConfiguration and the read in getRefreshTimeout, so
 * both must keep the same string.
 */
private const val SPAM_SETTING_REFESH_TIMEOUT = "spam.setting.refresh.timeout.ms"

/**
 * Default timeout in ms, set to 6 hours as default
 */
private const val DEFAULT_REFRESH_TIMEOUT = (6 * 3600 * 1000L)

/**
 * Specialized implementation of a config block which stores and reads the spam.setting.refresh.timeout value
 * from the cocos configuration.
 */
@SuppressLint("ApplySharedPref")
@Reusable
class SpamSettingsConfigBlock @Inject constructor(val preferences: Lazy<SharedPreferences>) :
    ConfigBlock<ConfigDocument> {

    /**
     * Stores the spam settings configuration.
     * @param configDocument The configuration to store.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val spamSettings = configDocument.spamSettings
        // A document without spam settings leaves the stored value unchanged, so a stored timeout
        // outlives later documents that omit it.
        if (spamSettings != null) {
            val editor = preferences.get().edit()
            Timber.d("Got spam settings configuration: %s", spamSettings.toString())
            editor.putLong(SPAM_SETTING_REFESH_TIMEOUT, spamSettings.refreshTimeout)
            // commit writes synchronously, which the ApplySharedPref suppression on the class
            // allows.
            editor.commit()
        }
    }

    override fun postConfigHook() {
    }

    /**
     * Reads the refresh timeout value, which indicates the spam settings sync interval.
     * @return The refresh timeout value.
     */
    fun getRefreshTimeout(): Long {
        val prefs = preferences.get()
        // Falls back to the 6-hour default until a configuration has been stored.
        return prefs.getLong(SPAM_SETTING_REFESH_TIMEOUT, DEFAULT_REFRESH_TIMEOUT)
    }
}
