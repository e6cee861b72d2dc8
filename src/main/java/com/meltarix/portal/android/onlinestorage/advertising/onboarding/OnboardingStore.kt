/*
 * Persists whether onboarding was displayed as one boolean in the shared app settings preferences,
 * under the "onboarding." key prefix. Onboarding reads and sets it, and clear removes every key in
 * PrefKeys.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class OnboardingStore(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One lazily created editor is reused by every write, and apply saves changes asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    companion object {
        private const val PREF_PREFIX = "onboarding."
        val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
    }

    private enum class PrefKeys(val value: String) {
        ONBOARDING_DISPLAYED("${PREF_PREFIX}displayed")
    }

    /**
     * Returns false when the key is absent, so a fresh install or a cleared store counts as not
     * displayed.
     */
    fun isOnboardingDisplayed() = preferences.getBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, false)

    fun setOnboardingDisplayed(isDisplayed: Boolean) {
        preferencesEditor
                .putBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, isDisplayed)
                .apply()
    }

    fun clear() {
        val edit = preferencesEditor
        for (key in PrefKeys.values()) {
            edit.remove(key.value)
        }
        edit.apply()
    }
}
