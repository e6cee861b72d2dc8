package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * One DataStore file named "tracking2" per process; every key below lives in it.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "tracking2")

internal val IS_TRACKING2_ENABLED = booleanPreferencesKey("isTracking2Enabled")
/**
 * Each setting has a paired "debug.drawer." key stored separately, so a debug value can be kept
 * without overwriting the regular one.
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
/**
 * Stored as a long, unlike the int settings above.
 */
internal val LAST_SEND_TRACKING_TIME = longPreferencesKey("last.send.tracking.time")
