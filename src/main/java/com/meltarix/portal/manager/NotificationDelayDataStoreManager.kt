/*
 * Keeps two notification delays, one from configuration and one from the debug drawer, in a
 * Preferences DataStore taken from the app context. Each getter builds a fresh Flow that maps the
 * store's data to one key plus its default, and each setter writes its key in a DataStore edit
 * transaction.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationDelayDataStoreManager(val appContext: Context) {
    /**
     * by lazy defers getDatastore until the first read or write.
     */
    private val dataStore: DataStore<Preferences> by lazy { appContext.getDatastore() }

    val notificationDelayFlow: Flow<Long>
        get() = dataStore.data.map { preferences -> preferences[NOTIFICATION_DELAY] ?: 0L }

    val debugDrawerNotificationDelayFlow: Flow<Long>
        get() = dataStore.data.map { preferences -> preferences[NOTIFICATION_DELAY_IN_DRAWER] ?: -1L } //  -1 means no delay

    suspend fun setNotificationDelay(notificationDelayInMiles : Long) {
        dataStore.edit { settings ->
            settings[NOTIFICATION_DELAY] = notificationDelayInMiles
        }
    }

    suspend fun setNotificationDelayByDrawer(notificationDelayInMilesFromDrawer : Long?) {
        dataStore.edit { settings ->
            settings[NOTIFICATION_DELAY_IN_DRAWER] = notificationDelayInMilesFromDrawer ?: -1L  // -1 clearing delay from preference
        }
    }

}
