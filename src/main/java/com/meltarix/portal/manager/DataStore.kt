package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferences store shared by the configuration data store managers of this package (one file
 * per process, as DataStore requires); each manager keeps its own keys in it.
 */
private val Context.configDatastore: DataStore<Preferences> by preferencesDataStore(name = "config_settings")

internal fun Context.getDatastore(): DataStore<Preferences> = applicationContext.configDatastore

// NotificationDelayDataStoreManager
internal val NOTIFICATION_DELAY = longPreferencesKey("notificationDelay")
internal val NOTIFICATION_DELAY_IN_DRAWER = longPreferencesKey("debug.drawer.notificationDelay")

// TrustedDialogDataStoreManager
internal val FOLDERS_WITH_IMAGES = stringSetPreferencesKey("trustedDialog.foldersWithImages")
internal val FOLDERS_WITH_DISCOUNT_OFFERS = stringSetPreferencesKey("trustedDialog.foldersWithDiscountOffers")
internal val DEBUG_DRAWER_FOLDERS_WITH_IMAGES = stringSetPreferencesKey("debug.drawer.trustedDialog.foldersWithImages")
internal val DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS =
    stringSetPreferencesKey("debug.drawer.trustedDialog.foldersWithDiscountOffers")
internal val MIN_DISTANCE = intPreferencesKey("trustedDialog.minDistance")
internal val DEBUG_DRAWER_MIN_DISTANCE = intPreferencesKey("debug.drawer.trustedDialog.minDistance")
internal val MAX_AGE_IN_DAYS = intPreferencesKey("trustedDialog.maxAgeInDays")
internal val DEBUG_DRAWER_MAX_AGE_IN_DAYS = intPreferencesKey("debug.drawer.trustedDialog.maxAgeInDays")
