package com.meltarix.portal.repository

import android.content.Context

/**
 * Remembers, across app starts, when the green dot on the OneInbox toggle of the mail list header
 * was last shown (0: never).
 */
class OneInboxHeaderStateRepository(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val greenDotLastShown: Long
        get() = preferences.getLong(KEY_GREEN_DOT_LAST_SHOWN, 0L)

    fun setGreenDotLastShown(timeMillis: Long) {
        preferences.edit().putLong(KEY_GREEN_DOT_LAST_SHOWN, timeMillis).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "one_inbox_header_state"
        const val KEY_GREEN_DOT_LAST_SHOWN = "green_dot_last_shown"
    }
}
