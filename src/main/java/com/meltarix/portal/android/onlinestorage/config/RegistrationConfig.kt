package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the registration page address supplied by the remote config; null until one arrives.
 */
class RegistrationConfig(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val registrationUrl: String?
        get() = preferences.getString(SETTING_REGISTRATION_URL, null)

    fun setRegistrationUrl(url: String?) {
        preferences.edit().putString(SETTING_REGISTRATION_URL, url).apply()
    }

    companion object {
        private const val SETTING_REGISTRATION_URL = "registration.url"
    }
}
