/*
 * Keeps the upselling percentage, its increment and the OTT-upsell flag in the app-wide private
 * preferences file. Each getter falls back to a companion default (80, 5 and false) while its key
 * has never been written. Setters commit with apply(), so the new value can be read back at once
 * while the disk write finishes later. In debug builds, the developer force flags override the
 * stored OTT flag.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

class UpsellingConfig(
        context: Context,
        val developerPreferences: DeveloperPreferences,
        val hostApi: HostApi
) {
    /**
     * Lazy, so the preferences file is opened on first use rather than at construction. The file
     * is shared under the APPLICATION_PREFERENCES name, so these keys must stay distinct from the
     * other keys in that file.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * No range check: any Int, including negatives or values above 100, is stored as given.
     */
    fun setUpsellingPercentage(percentage: Int) =
            preferences.edit().putInt(SETTING_UPSELLING_PERCENTAGE, percentage).apply()

    fun setUpsellingPercentageIncrement(percentage_increment: Int) =
            preferences.edit().putInt(SETTING_UPSELLING_PERCENTAGE_INCREMENT, percentage_increment).apply()

    fun getUpsellingPercentage() =
            preferences.getInt(SETTING_UPSELLING_PERCENTAGE, CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE)

    fun getUpsellingPercentageIncrement() =
            preferences.getInt(SETTING_UPSELLING_PERCENTAGE_INCREMENT, CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT)

    /**
     * forceIap is checked first, so it wins when both flags are set. With a debug build, forceIap
     * false and forceOtt true, the result is true whatever is stored. In non-debug builds, only
     * the stored value or the false default counts.
     */
    fun isUsingOttUpselling(): Boolean {
        if (HostBuildConfig.isDebug()) {
            if (developerPreferences.forceIap) return false
            if (developerPreferences.forceOtt) return true
        }
        return preferences.getBoolean(SETTING_UPSELLING_USE_OTT_UPSELL, SETTING_UPSELLING_USE_OTT_UPSELL_DEFAULT)
    }

    /**
     * A null argument writes an explicit false, so the key counts as set from then on.
     */
    fun setUsingOttUpselling(use: Boolean?) =
            preferences.edit().putBoolean(SETTING_UPSELLING_USE_OTT_UPSELL, use ?: false).apply()

    companion object {
        const val CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE = 80
        const val CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5

        private const val SETTING_UPSELLING_PERCENTAGE = "upselling.percentage"
        private const val SETTING_UPSELLING_PERCENTAGE_INCREMENT = "upselling.percentage_increment"
        private const val SETTING_UPSELLING_USE_OTT_UPSELL = "upselling.use_ott_upsell"
        private const val SETTING_UPSELLING_USE_OTT_UPSELL_DEFAULT = false
    }
}
