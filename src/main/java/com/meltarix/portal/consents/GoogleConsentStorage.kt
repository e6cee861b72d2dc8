/*
 * Writes TC and AC consent strings and fixed TCF values into the app's default SharedPreferences
 * under IAB TCF key names. Each method opens its own editor and uses apply(), so readers see the
 * new values at once while the disk write runs in the background.
 */
package com.meltarix.portal.consents

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Reusable

@Reusable
class GoogleConsentStorage(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun persistTcString(tcString: String?) {
        with(preferences.edit()) {
            // Passing null removes the key, so hasConsentString then treats this string as absent.
            putString("IABTCF_TCString", tcString)
            apply()
        }
    }

    fun persistAcString(acString: String?) {
        with(preferences.edit()) {
            putString("IABTCF_AddtlConsent", acString)
            apply()
        }
    }

    fun persistAdditionalStaticValues() {
        // All four values are written in one edit, so they are stored together.
        with(preferences.edit()) {
            putInt("IABTCF_gdprApplies", 1)
            putInt("IABTCF_PolicyVersion", 2)
            putString("IABTCF_SpecialFeaturesOptIns", "00")
            putInt("IABTCF_CmpSdkVersion", 1)
            apply()
        }
    }

    /**
     * True if either the TC string or the AC string is stored and not blank.
     */
    fun hasConsentString(): Boolean =
        !preferences.getString("IABTCF_TCString", "").isNullOrBlank() ||
                !preferences.getString("IABTCF_AddtlConsent", "").isNullOrBlank()
}
