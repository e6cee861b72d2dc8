/*
 * Keeps push registration state in a private SharedPreferences file: one token, and one timestamp
 * for each account under its own key. Every write uses apply(), so the disk write runs in the
 * background, while reads in the same process see the new value at once. Writing a timestamp also
 * calls cleanPushDetails on the app settings.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class CloudPushPreferences(
    val context: Context,
    val appSettingsPreferences: AppSettingsPreferences
) {
    /**
     * Lazy, so the file is only opened on first use.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(CLOUD_PUSH_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Each account gets its own key: the account id's string form after a hyphen.
     */
    private fun getTimestampPreferenceKey(accountId: AccountId) = KEY_PUSH_REGISTRATION_TIMESTAMP + "-" + accountId

    fun getPushToken(): String? {
        // Returns "" when no token is stored, so any real token compares as changed.
        return preferences.getString(KEY_PUSH_REGISTRATION_TOKEN, "")
    }

    fun setPushToken(value: String?) {
        val editor = preferences.edit()
        editor.putString(KEY_PUSH_REGISTRATION_TOKEN, value)
        editor.apply()
    }

    fun getPushRegistrationTimestampForAccount(accountId: AccountId): Long {
        // A 0L default makes an account that was never registered count as expired, since 0 is
        // below any registration cutoff.
        return preferences.getLong(getTimestampPreferenceKey(accountId), 0L)
    }

    fun clearPrefs() {
        val editor = preferences.edit()

        // Removes the token and every account timestamp together.
        editor.clear()
        editor.apply()
    }

    fun deletePushRegistrationTimestampForAccount(accountId: AccountId) {
        val editor = preferences.edit()

        editor.remove(getTimestampPreferenceKey(accountId))
        editor.apply()
    }

    fun setPushRegistrationTimestampForAccount(accountId: AccountId, pushRegistrationTimestamp: Long) {
        appSettingsPreferences.cleanPushDetails()
        val editor = preferences.edit()

        editor.putLong(getTimestampPreferenceKey(accountId), pushRegistrationTimestamp)
        editor.apply()
    }

    companion object {
        val CLOUD_PUSH_PREFERENCES = ModuleSharedPrefsRegistry.CLOUD_PUSH_PREFERENCES.preferenceName
        private const val KEY_PUSH_REGISTRATION_TIMESTAMP = "push.registration.details.timestamp"
        private const val KEY_PUSH_REGISTRATION_TOKEN = "push.registration.details.token"
    }
}
