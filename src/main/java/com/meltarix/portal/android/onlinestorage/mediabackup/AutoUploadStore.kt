/*
 * Persists auto-upload settings in a private SharedPreferences file named by the module registry.
 * It holds four boolean switches that default to false, the paused-until time and the last
 * permission-request time. The preferences and a single shared editor are both created lazily on
 * first use, and each setter writes asynchronously with apply. Callers can register a change
 * listener, and clear wipes the whole file.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class AutoUploadStore(context: Context) {

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    /**
     * One editor instance is kept and reused for every write instead of calling edit each time.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy { preferences.edit() }

    /**
     * SharedPreferences holds registered listeners weakly, so the caller must keep its own
     * reference for callbacks to keep arriving.
     */
    fun listenForChanges(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        val PREFS_NAME = ModuleSharedPrefsRegistry.AUTOUPLOAD_STORE.preferenceName

        private const val PREF_PREFIX = "autoupload_"
        const val PREF_AUTO_UPLOAD_ENABLED = "${PREF_PREFIX}enabled"
        const val PREF_AUTO_UPLOAD_PHOTO_CELLULAR = "${PREF_PREFIX}photo_cellular"
        const val PREF_AUTO_UPLOAD_VIDEO_CELLULAR = "${PREF_PREFIX}video_cellular"
        const val PREF_AUTO_UPLOAD_CONDITION_CHARGING = "${PREF_PREFIX}condition_charging"
        const val PREF_AUTO_UPLOAD_CONDITION_ROAMING = "${PREF_PREFIX}condition_roaming"
        const val PREF_AUTO_UPLOAD_PAUSED_UNTIL = "${PREF_PREFIX}paused_until"
        const val PREF_AUTO_UPLOAD_LAST_REQUESTED_PERMISSIONS = "${PREF_PREFIX}last_requested_permissions"

        /**
         * Sentinel meaning no pause; it is also the default for the last-requested-permissions
         * time, where -1 reads as never asked.
         */
        const val NOT_PAUSED = -1L

        const val PREF_AUTO_UPLOAD_SELECTED_ACCOUNT = "${PREF_PREFIX}account_account"

    }

    fun isUsePhotoCellular(): Boolean {
        return preferences.getBoolean(PREF_AUTO_UPLOAD_PHOTO_CELLULAR, false)
    }

    fun setUsePhotoCellular(value: Boolean) {
        preferencesEditor.putBoolean(PREF_AUTO_UPLOAD_PHOTO_CELLULAR, value).apply()
    }

    fun isUseVideoCellular(): Boolean {
        return preferences.getBoolean(PREF_AUTO_UPLOAD_VIDEO_CELLULAR, false)
    }

    fun setUseVideoCellular(value: Boolean) {
        preferencesEditor.putBoolean(PREF_AUTO_UPLOAD_VIDEO_CELLULAR, value).apply()
    }

    fun isUploadWhileChargingOnly(): Boolean {
        return preferences.getBoolean(PREF_AUTO_UPLOAD_CONDITION_CHARGING, false)
    }

    fun setUploadWhileChargingOnly(value: Boolean) {
        preferencesEditor.putBoolean(PREF_AUTO_UPLOAD_CONDITION_CHARGING, value).apply()
    }

    fun isUploadWhileRoaming(): Boolean {
        return preferences.getBoolean(PREF_AUTO_UPLOAD_CONDITION_ROAMING, false)
    }

    fun setUploadWhileRoaming(value: Boolean) {
        preferencesEditor.putBoolean(PREF_AUTO_UPLOAD_CONDITION_ROAMING, value).apply()
    }

    fun getPausedUntil(): Long {
        return preferences.getLong(PREF_AUTO_UPLOAD_PAUSED_UNTIL, NOT_PAUSED)
    }

    fun setPausedUntil(value: Long) {
        preferencesEditor.putLong(PREF_AUTO_UPLOAD_PAUSED_UNTIL, value).apply()
    }

    fun getLastRequestedPermissions(): Long {
        return preferences.getLong(PREF_AUTO_UPLOAD_LAST_REQUESTED_PERMISSIONS, NOT_PAUSED)
    }

    fun setLastRequestedPermissions(value: Long) {
        preferencesEditor.putLong(PREF_AUTO_UPLOAD_LAST_REQUESTED_PERMISSIONS, value).apply()
    }

    /**
     * Removes every key in this file, so afterwards the paused time reads as NOT_PAUSED and every
     * switch reads as false.
     */
    fun clear() {
        preferencesEditor.clear().apply()
    }
}
