/*
 * Keeps one account's timeline sync state in that account's timeline SharedPreferences:
 * getSyncData and setSyncData map TimelineSyncData to three prefixed keys, and clear removes only
 * those keys.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * Key-value store associated with 1 online storage account.
 *
 * Used to store meta-information about account's sync data.
 */
class TimelineSyncStore private constructor(private val preferences: SharedPreferences) {

    /**
     * Absent keys default to 0, null and 0, so a new or cleared store reads as TimelineSyncData(0,
     * null, 0).
     */
    fun getSyncData(): TimelineSyncData {
        return TimelineSyncData(
            preferences.getLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, 0),
            preferences.getString(PrefKeys.KEY_TIMELINE_ETAG.value, null),
            preferences.getInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, 0)
        )
    }

    /**
     * One editor batches all three puts and apply() writes them asynchronously; a null eTag
     * removes its key.
     */
    fun setSyncData(value: TimelineSyncData) {
        preferences.edit()
            .putLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, value.syncPoint)
            .putString(PrefKeys.KEY_TIMELINE_ETAG.value, value.eTag)
            .putInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, value.hitCount)
            .apply()
    }

    fun clear() {
        val editor = preferences.edit()
        // Looping over PrefKeys removes every key listed there and leaves other entries in the
        // same preferences file untouched.
        PrefKeys.values().forEach { editor.remove(it.value) }
        editor.apply()
    }

    private enum class PrefKeys(val value: String) {
        KEY_TIMELINE_ETAG(PREF_PREFIX + "etag"),
        KEY_TIMELINE_SYNC_POINT(PREF_PREFIX + "syncpoint"),
        KEY_TIMELINE_HIT_COUNT(PREF_PREFIX + "hitcount")
    }

    companion object {
        private const val PREF_PREFIX = "timeline.syncdata."

        fun getInstance(accountId: AccountId, context: Context): TimelineSyncStore {
            val preferences = ModuleSharedPrefsRegistry.getAccountTimelinePrefs(accountId, context)
            return TimelineSyncStore(preferences)
        }
    }
}
