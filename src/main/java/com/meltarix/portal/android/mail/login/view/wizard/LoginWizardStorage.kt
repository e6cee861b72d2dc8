package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider

/**
 * Remembers per account how often and when the login wizard was shown, and when the mail list last
 * showed the wizard reminder.
 */
class LoginWizardStorage(
    context: Context,
    private val timeProvider: TimeProvider
) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getWizardShownCount(accountUuid: String): Int =
        preferences.getInt(KEY_SHOWN_COUNT + accountUuid, 0)

    fun getWizardShownTime(accountUuid: String): Long =
        preferences.getLong(KEY_SHOWN_TIME + accountUuid, 0L)

    /**
     * Counts one more showing of the wizard for the account, at the current time.
     */
    fun onWizardShown(accountUuid: String) {
        preferences.edit {
            putInt(KEY_SHOWN_COUNT + accountUuid, getWizardShownCount(accountUuid) + 1)
            putLong(KEY_SHOWN_TIME + accountUuid, timeProvider.getCurrentTimeMillis())
        }
    }

    var reminderShownTime: Long
        get() = preferences.getLong(KEY_REMINDER_SHOWN_TIME, 0L)
        set(value) = preferences.edit { putLong(KEY_REMINDER_SHOWN_TIME, value) }

    /**
     * Forgets everything stored, e.g. once the last account is gone.
     */
    fun clean() {
        preferences.edit { clear() }
    }

    companion object {
        private const val PREFERENCES_NAME = "login_wizard"
        private const val KEY_SHOWN_COUNT = "wizard_shown_count_"
        private const val KEY_SHOWN_TIME = "wizard_shown_time_"
        private const val KEY_REMINDER_SHOWN_TIME = "reminder_shown_time"
    }
}
