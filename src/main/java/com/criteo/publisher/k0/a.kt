/*
 * Stores and reads one boolean consent flag in the given SharedPreferences under a fixed key.
 */
package com.criteo.publisher.k0

import android.content.SharedPreferences

/*
Helps to store and retrieve stored consent
 */
open class a(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val KEY_CONSENT = "CRTO_ConsentGiven"
    }

    open fun a() = sharedPreferences

    open fun b(): Boolean {
        // Returns false until a(Boolean) has stored a value.
        return a().getBoolean(KEY_CONSENT, false)
    }

    open fun a(consent: Boolean) {
        a().edit().apply {
            putBoolean(KEY_CONSENT, consent)
            apply()
        }
    }
}
