/*
 * Keeps one random UUID per installation in the default shared preferences, creating it in the
 * constructor so every later read finds a value.
 */
package com.meltarix.portal.android.mail.tracking.helper

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.meltarix.portal.android.mail.tracking.TrackingScope

import java.util.UUID

@TrackingScope
class UserAgentIdProvider(context: Context) {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        generateUAIdIfNotExists()
    }

    private fun generateUAIdIfNotExists() {
        if (sharedPreferences.getString(KEY_UNIQUE_APP_IDENTIFIER, null) == null) {
            sharedPreferences.edit().putString(KEY_UNIQUE_APP_IDENTIFIER, UUID.randomUUID().toString()).apply()
        }
    }

    /**
     * Reads the ID stored during init; apply updates the in-memory preferences at once, so the
     * value is visible here before it reaches disk.
     */
    fun getUserAgentId(): String = sharedPreferences.getString(KEY_UNIQUE_APP_IDENTIFIER, "")!!

    companion object {
        private const val KEY_UNIQUE_APP_IDENTIFIER = "KEY_UNIQUE_APP_IDENTIFIER"
    }
}
