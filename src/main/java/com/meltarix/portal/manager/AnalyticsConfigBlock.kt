/*
 * Copies the analytics section of a config document into shared preferences and exposes two
 * tracking flags read from it. When the section is null both keys are removed, so the getters fall
 * back to false instead of keeping stale values. Otherwise both flags are written, and either way
 * the edit is committed synchronously.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

/**
 * Configuration block that handles smarty configuration for analytics settings.
 *
 * The persistence is needed to store the configuration and make it accessible throughout the application.
 */
class AnalyticsConfigBlock
@Inject constructor(
        val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    companion object {
        /**
         * Changing this string would leave values stored under the old key unread.
         */
        private const val SCREEN_TIME_TRACKING_ENABELD = "screen_time_tracking.enabled"
        private const val MAIL_SYNC_ERROR_TRACKING_ENABLED = "mail_sync_error_tracking.enabled"
    }

    override fun postConfigHook() = Unit

    @SuppressLint("ApplySharedPref")
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val settings = configDocument.analytics
        // Logs "null" when the section is absent.
        Timber.d("Got analytics settings configuration: %s", settings.toString())

        preferences.get().edit(commit = true) {
            if(settings != null) {
                putBoolean(SCREEN_TIME_TRACKING_ENABELD, settings.screenTimeTrackingEnabled)
                putBoolean(MAIL_SYNC_ERROR_TRACKING_ENABLED, settings.mailSyncErrorTrackingEnabled)
            } else {
                remove(SCREEN_TIME_TRACKING_ENABELD)
                remove(MAIL_SYNC_ERROR_TRACKING_ENABLED)
            }
        }
    }

    // Reads false when the key was removed or never written.
    fun isScreenTimeTrackingEnabled() =
            preferences.get().getBoolean(SCREEN_TIME_TRACKING_ENABELD, false)

    val isMailSyncErrorTrackingEnabled: Boolean
        get() = preferences.get().getBoolean(MAIL_SYNC_ERROR_TRACKING_ENABLED, false)
}
