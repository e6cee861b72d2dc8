/*
 * Stores tracking settings in a Preferences DataStore file named "tracking2" and exposes each
 * setting as a Flow. Most settings have two independent keys, one written by a ByCocos setter and
 * one by a ByDebugDrawer setter; this class never merges them, so callers choose which flow to
 * observe. The map-based flows turn each Preferences snapshot into one value and substitute a
 * default when the key is absent. Each setter is a suspend edit of a single key, after which the
 * read flows see the new snapshot.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.meltarix.portal.cocosconfig.network.DEFAULT_BATCH_SIZE
import com.meltarix.portal.cocosconfig.network.DEFAULT_EXPIRE_THRESHOLD_IN_MINUTES
import com.meltarix.portal.cocosconfig.network.DEFAULT_IS_ENABLED
import com.meltarix.portal.cocosconfig.network.DEFAULT_MAX_EVENT_COUNT_TO_STORE

/**
 * The delegate keeps one DataStore per process for this file name, so every manager instance
 * shares the same store whatever Context it receives; opening the same file through a second
 * DataStore instance breaks DataStore's single-instance rule.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "tracking2")

/**
 * Key names are the stored identifiers: renaming a string orphans the old value, and readers fall
 * back to their default.
 */
internal val IS_TRACKING2_ENABLED = booleanPreferencesKey("isTracking2Enabled")
/**
 * Debug-drawer keys sit beside the configuration keys rather than overwriting them, so writing a
 * debug value leaves the configured value untouched.
 */
internal val DEBUG_DRAWER_IS_TRACKING2_ENABLED = booleanPreferencesKey("debug.drawer.isTracking2Enabled")
internal val MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("maxEventsCountToStore")
internal val DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("debug.drawer.maxEventsCountToStore")
internal val BATCH_SIZE = intPreferencesKey("batchSize")
internal val DEBUG_DRAWER_BATCH_SIZE = intPreferencesKey("debug.drawer.batchSize")
internal val EXPIRE_THRESHOLD_IN_MINUTES = intPreferencesKey("expireThresholdInMinutes")
internal val DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES = intPreferencesKey("debug.drawer.expireThresholdInMinutes")
internal val SEND_INTERVAL_IN_SECONDS = intPreferencesKey("sendIntervalInSeconds")
internal val DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS = intPreferencesKey("debug.drawer.sendIntervalInSeconds")
internal val LAST_SEND_TRACKING_TIME = longPreferencesKey("last.send.tracking.time")

class Tracking2DataStoreManager(val appContext: Context) {
    private val dataStore: DataStore<Preferences> = appContext.datastore
    /**
     * Every flow emits the configuration default until its key has been written once. Each flow
     * re-emits on any write to the store, even to an unrelated key.
     */
    val isTracking2EnabledFlow: Flow<Boolean> = Tracking2DataStoreManagerIsEnabledMapper(dataStore.data)
    // Falls back to the same constant as the configuration flow, so an unset debug key and one set
    // explicitly to DEFAULT_IS_ENABLED emit the same value.
    val debugDrawerIsTracking2EnabledFlow: Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[DEBUG_DRAWER_IS_TRACKING2_ENABLED] ?: DEFAULT_IS_ENABLED }

    val maxEventCountToStoreFlow: Flow<Int> =
        dataStore.data.map { prefs -> prefs[MAX_EVENT_COUNT_TO_STORE] ?: DEFAULT_MAX_EVENT_COUNT_TO_STORE }
    val debugDrawerMaxEventCountToStoreFlow: Flow<Int> =
        dataStore.data.map { prefs -> prefs[DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE] ?: DEFAULT_MAX_EVENT_COUNT_TO_STORE }

    val batchSizeFlow: Flow<Int> = dataStore.data.map { prefs -> prefs[BATCH_SIZE] ?: DEFAULT_BATCH_SIZE }
    val debugDrawerBatchSizeFlow: Flow<Int> =
        dataStore.data.map { prefs -> prefs[DEBUG_DRAWER_BATCH_SIZE] ?: DEFAULT_BATCH_SIZE }

    val expireThresholdInMinutesFlow: Flow<Int> =
        dataStore.data.map { prefs -> prefs[EXPIRE_THRESHOLD_IN_MINUTES] ?: DEFAULT_EXPIRE_THRESHOLD_IN_MINUTES }
    // The fallback here is the literal 10080 inside ExpireThresholdFlowCollector, not
    // DEFAULT_EXPIRE_THRESHOLD_IN_MINUTES, so changing that constant does not change this flow's
    // default.
    val debugDrawerExpireThresholdInMinutesFlow: Flow<Int> = Tracking2DataStoreManagerSpecialInlinedMapClosure8(dataStore.data)

    // Emits 300 until setSendIntervalInSecondsByCocos has written a value; after that each
    // snapshot carries the stored interval.
    val sendIntervalInSecondsFlow: Flow<Int> = Tracking2DataStoreManagerSendIntervalMapper(dataStore.data)
    val debugDrawerSendIntervalInSecondsFlow: Flow<Int> = Tracking2DataStoreManagerDebugDrawerSendIntervalMapper(dataStore.data)

    /**
     * Holds whatever Long the caller passed to setLastSendTrackingTime (0 before the first send);
     * nothing here fixes the unit or clock.
     */
    val lastSendTrackingTimeFlow: Flow<Long> = Tracking2DataStoreManagerLastSendTrackingTimeMapper(dataStore.data)

    // edit applies the change atomically and suspends until it is persisted; if the write fails it
    // throws, and the flows keep the previous value.
    suspend fun setIsEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[IS_TRACKING2_ENABLED] = isEnabled
        }
    }

    suspend fun setIsEnabledByDebugDrawer(isEnabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[DEBUG_DRAWER_IS_TRACKING2_ENABLED] = isEnabled
        }
    }

    // No range check is made: zero or negative counts are stored and emitted as given.
    suspend fun setMaxEventCountToStoreByCocos(maxCount: Int) {
        dataStore.edit { prefs ->
            prefs[MAX_EVENT_COUNT_TO_STORE] = maxCount
        }
    }

    suspend fun setMaxEventCountToStoreByDebugDrawer(maxCount: Int) {
        dataStore.edit { prefs ->
            prefs[DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE] = maxCount
        }
    }

    suspend fun setBatchSizeByCocos(batchSize: Int) {
        dataStore.edit { prefs ->
            prefs[BATCH_SIZE] = batchSize
        }
    }

    suspend fun setBatchSizeByDebugDrawer(batchSize: Int) {
        dataStore.edit { prefs ->
            prefs[DEBUG_DRAWER_BATCH_SIZE] = batchSize
        }
    }

    suspend fun setExpireThresholdInMinutesByCocos(expireThreshold: Int) {
        dataStore.edit { prefs ->
            prefs[EXPIRE_THRESHOLD_IN_MINUTES] = expireThreshold
        }
    }

    suspend fun setExpireThresholdInMinutesByDebugDrawer(expireThreshold: Int) {
        dataStore.edit { prefs ->
            prefs[DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES] = expireThreshold
        }
    }

    suspend fun setSendIntervalInSecondsByCocos(sendInterval: Int) {
        dataStore.edit { prefs ->
            prefs[SEND_INTERVAL_IN_SECONDS] = sendInterval
        }
    }

    suspend fun setSendIntervalInSecondsByDebugDrawer(sendInterval: Int) {
        dataStore.edit { prefs ->
            prefs[DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS] = sendInterval
        }
    }

    // Overwrites the single stored time; this key has no debug-drawer counterpart.
    suspend fun setLastSendTrackingTime(time: Long) {
        dataStore.edit { prefs ->
            prefs[LAST_SEND_TRACKING_TIME] = time
        }
    }
}
