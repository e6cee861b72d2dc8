package com.meltarix.portal.oneinbox

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Stores whether the one-inbox feature is on, in its own private SharedPreferences file. It reads
 * as off until it has been set.
 */
class OneInboxPreferences(context: Context) {

    /**
     * Opened lazily, so the file is only loaded on first access.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            ONE_INBOX_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    fun isOneInboxFeatureActivated(): Boolean =
        prefs.getBoolean(FEATURE_ONE_INBOX_ACTIVATED, false)

    fun setOneInboxFeatureActivated(value: Boolean) {
        // The edit extension applies by default, so the new value is visible in memory at once and
        // written to disk later.
        prefs.edit {
            putBoolean(FEATURE_ONE_INBOX_ACTIVATED, value)
        }
    }

    companion object {
        private const val FEATURE_ONE_INBOX_ACTIVATED = "feature_one_inbox_activated"
        private const val ONE_INBOX_SHARED_PREFERENCES = "OneInboxPreferences"
    }
}
