/*
 * Hands the notification delay from a fetched configuration document to
 * NotificationDelayDataStoreManager, and exposes the stored delays to suspending callers.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Reusable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Reusable
class NotificationConfigBlock(private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager) :
    ConfigBlock<ConfigDocument> {
    override fun postConfigHook() {
        // Not used
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val notification = configDocument.notification

        Timber.d("Got Notification configuration: %s", notification.toString())
        // persistConfiguration is not a suspend function, so runBlocking blocks the calling thread
        // until the DataStore write completes.
        runBlocking {
            notificationDelayDataStoreManager.setNotificationDelay(notification.notificationDelay)
        }
    }

    /**
     * first() takes the current stored value and returns 0 when none was set, while the drawer
     * variant returns -1 when unset.
     */
    suspend fun getNotificationDelay() = notificationDelayDataStoreManager.notificationDelayFlow.first()

    suspend fun getDebugDrawerNotificationDelay() = notificationDelayDataStoreManager.debugDrawerNotificationDelayFlow.first()
}
