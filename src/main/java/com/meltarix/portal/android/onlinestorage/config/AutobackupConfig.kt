/*
 * Exposes two auto-backup kill switches, hard and soft, stored in the shared app settings file. In
 * debug builds the getters read the developer preferences instead, but the setters always write to
 * the settings file, so in debug a set value is not what the getter returns.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

class AutobackupConfig(
        private val context: Context,
        private val developerPreferences: DeveloperPreferences
) {
    /**
     * Uses the same file name as AppSettingsPreferences, so both classes read and write one
     * preferences file.
     */
    private val preferences by lazy { context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE) }
    var isAutoBackupHardKillOn: Boolean
        get() = if (HostBuildConfig.isDebug()) {
            developerPreferences.autoBackupHardKill
        } else {
            preferences.getBoolean(SETTING_AUTOBACKUP_HARD_KILL, false)
        }
        set(enabled) {
            preferences.edit().putBoolean(SETTING_AUTOBACKUP_HARD_KILL, enabled).apply()
        }

    var isAutoBackupSoftKillOn: Boolean
        get() = if (HostBuildConfig.isDebug()) {
            developerPreferences.autoBackupSoftKill
        } else {
            preferences.getBoolean(SETTING_AUTOBACKUP_SOFT_KILL, false)
        }
        set(enabled) {
            preferences.edit().putBoolean(SETTING_AUTOBACKUP_SOFT_KILL, enabled).apply()
        }

    companion object {
        private const val SETTING_AUTOBACKUP_HARD_KILL = "autobackup.hard.disabled"
        private const val SETTING_AUTOBACKUP_SOFT_KILL = "autobackup.soft.disabled"
    }
}
