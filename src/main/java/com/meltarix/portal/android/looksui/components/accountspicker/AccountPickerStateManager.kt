/*
 * Stores the account list's expanded flag in default shared preferences, so it outlives the
 * process.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class AccountPickerStateManager(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads true until a value is first saved.
     */
    var expanded: Boolean
        get() = prefs.getBoolean(ACCOUNT_LIST_EXPANDED, true)
        set(value) {
            // apply() updates memory at once and writes to disk asynchronously.
            prefs.edit().putBoolean(ACCOUNT_LIST_EXPANDED, value).apply()
        }

    companion object {
        private const val ACCOUNT_LIST_EXPANDED = "AccountPicker.Expanded"
    }
}
