/*
 * Stores pin-lock state in the app's default shared preferences and works out the effective lock
 * from it. isLocked relies on isLockActivated, so the locked flag counts only while protection is
 * enabled and a non-empty pin is stored. Every write goes through one lazily created editor and is
 * committed with apply.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The pinlock store keeps track of user preferences related to pin lock.
 */
class PinlockStore(context: Context) {
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    /**
     * One editor is reused for all writes, and each method ends its puts with apply so none stay
     * pending.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    private enum class PrefKeys(val value: String) {
        KEY_PINLOCK_USERNAME("username"),
        KEY_PINLOCK_PIN("pin"),
        KEY_PINLOCK_PIN_ENABLED("enablepinprotection"),
        KEY_PINLOCK_IS_LOCKED("is_locked"),
        KEY_PINLOCK_BIOMETRIC_PROTECTION("cloud_enablebiometricprotection")
    }

    /**
     * Yields an empty string when no pin has been saved, which isLockActivated treats as no lock.
     */
    fun getPin(): String = preferences.getString(PrefKeys.KEY_PINLOCK_PIN.value, "")!!

    /**
     * For example, after deactivateLocking the pin is empty, so this is false even if setLocked
     * ran earlier.
     */
    fun isLocked(): Boolean = preferences.getBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, false) && isLockActivated()

    fun isBiometricProtectionEnabled(): Boolean = preferences.getBoolean(PrefKeys.KEY_PINLOCK_BIOMETRIC_PROTECTION.value, false)

    fun setLocked() {
        preferencesEditor.putBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, true).apply()
    }

    fun setUnlocked() {
        preferencesEditor.putBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, false).apply()
    }

    fun isLockActivated(): Boolean {
        return preferences.getBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, false) && getPin().isNotEmpty()
    }

    fun activateLocking(newPin: String) {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, true)
            .putString(PrefKeys.KEY_PINLOCK_PIN.value, newPin)
            .apply()
    }

    fun deactivateLocking() {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, false)
            .putString(PrefKeys.KEY_PINLOCK_PIN.value, "")
            .apply()
    }

    /**
     * Removes every key in PrefKeys, including username, which no method here writes.
     */
    fun clear() {
        with(preferencesEditor) {
            for (item in PrefKeys.values()) {
                remove(item.value)
            }
            apply()
        }
    }
}
