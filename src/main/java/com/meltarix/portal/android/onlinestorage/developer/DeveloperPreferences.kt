/*
 * Exposes debug switches as properties that read and write the app's default SharedPreferences
 * directly, so every instance uses the same stored values. Each getter reads its key on every
 * access and falls back to a fixed default. Each setter writes with apply(), which saves to disk
 * in the background but updates the in-memory values at once, so a read right after a write sees
 * the new value.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

/**
 * Holds debug settings.
 */
class DeveloperPreferences(context: Context) {
    /**
     * The store is fetched on first property access, not when the class is constructed.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /** This specifies whether tracking toasts should be shown */
    var trackingToasts: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_TRACKING_TOASTS, false)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_TRACKING_TOASTS, value).apply()

    /**
     * The hard and soft kill switches use separate keys, so both can be on at once; both default
     * to off.
     */
    var autoBackupHardKill: Boolean
        get() = preferences.getBoolean(PREF_AUTOBACKUP_HARD_KILL_SWITCH_ENABLED, false)
        set(value) = preferences.edit().putBoolean(PREF_AUTOBACKUP_HARD_KILL_SWITCH_ENABLED, value).apply()

    var autoBackupSoftKill: Boolean
        get() = preferences.getBoolean(PREF_AUTOBACKUP_SOFT_KILL_SWITCH_ENABLED, false)
        set(value) = preferences.edit().putBoolean(PREF_AUTOBACKUP_SOFT_KILL_SWITCH_ENABLED, value).apply()

    /**
     * Unlike the other flags, strict mode and LeakCanary default to true when the key was never
     * written, so they stay on until explicitly turned off.
     */
    var isStrictModeOn: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_STRICT_MODE, true)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_STRICT_MODE, value).apply()

    var isLeakCanaryOn: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_LEAK_CANARY_ENABLED, true)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_LEAK_CANARY_ENABLED, value).apply()

    var pclCocosDraft: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_USE_PCL_COCOS_DRAFT, false)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_USE_PCL_COCOS_DRAFT, value).apply()

    var cocosDraft: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_USE_OTHER_COCOS_DRAFT, false)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_USE_OTHER_COCOS_DRAFT, value).apply()

    var forceIap: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_FORCE_IAP, false)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_FORCE_IAP, value).apply()

    var forceOtt: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_FORCE_OTT, false)
        set(value) = preferences.edit().putBoolean(PREF_DEBUG_FORCE_OTT, value).apply()

    /**
     * Reads 0 when the key has never been written.
     */
    var cocosConfigSuspendUntil: Long
        get() = preferences.getLong(PREF_DEBUG_COCOS_CONFIG_SUSPEND, 0)
        set(value) = preferences.edit().putLong(PREF_DEBUG_COCOS_CONFIG_SUSPEND, value).apply()

    /**
     * These strings are the keys stored in the preferences file; renaming one strands any value
     * saved under the old key, and its property then reads its default.
     */
    companion object {

        const val PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts"

        const val PREF_DEBUG_STRICT_MODE = "debug_strict_mode"

        const val PREF_DEBUG_LEAK_CANARY_ENABLED = "debug_leak_canary"

        const val PREF_DEBUG_USE_OTHER_COCOS_DRAFT = "debug_use_cocos_draft"

        const val PREF_DEBUG_USE_PCL_COCOS_DRAFT = "debug_use_pcl_cocos_draft"

        const val PREF_DEBUG_FORCE_IAP = "debug_force_iap"

        const val PREF_DEBUG_FORCE_OTT = "debug_force_ott"

        const val PREF_DEBUG_COCOS_CONFIG_SUSPEND = "debug_suspend_cocos_config"

        const val PREF_AUTOBACKUP_HARD_KILL_SWITCH_ENABLED = "debug_autobackup_hard_kill_switch"

        const val PREF_AUTOBACKUP_SOFT_KILL_SWITCH_ENABLED = "debug_autobackup_soft_kill_switch"
    }
}
