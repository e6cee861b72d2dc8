/*
 * Persists two values in the default SharedPreferences under keys with a shared prefix: the SDK
 * level last seen by the app, and a flag for whether backup folder paths were migrated. Writes go
 * through apply, so they are asynchronous.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager

/**
 * Class to track app states on system updates.
 */
class SystemUpdateStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    /**
     * One editor is created lazily and reused by both setters and clear, each of which applies its
     * change at once.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    var sdkVersionInt: Int
        get() {
            // An unset value reads as the current SDK level, so a fresh install looks as if no
            // system update happened.
            return preferences.getInt(PrefKeys.SDK_VERSION_INT.value, Build.VERSION.SDK_INT)
        }
        set(value) {
            return preferencesEditor.putInt(PrefKeys.SDK_VERSION_INT.value, value).apply()
        }

    var isBackupFoldersPathMigrated: Boolean
        get() {
            return preferences.getBoolean(PrefKeys.BACKUP_FOLDERS_PATHS_MIGRATED.value, false)
        }
        set(value) {
            return preferencesEditor.putBoolean(
                PrefKeys.BACKUP_FOLDERS_PATHS_MIGRATED.value,
                value
            ).apply()
        }

    fun clear() {
        PrefKeys.values().forEach { preferencesEditor.remove(it.value) }
        preferencesEditor.apply()
    }

    private enum class PrefKeys(val value: String) {
        SDK_VERSION_INT(PREF_PREFIX + "os_version"),
        BACKUP_FOLDERS_PATHS_MIGRATED(PREF_PREFIX + "backup_folder_paths_migration")
    }

    companion object {
        private const val PREF_PREFIX = "cloud.system_update."
    }
}
