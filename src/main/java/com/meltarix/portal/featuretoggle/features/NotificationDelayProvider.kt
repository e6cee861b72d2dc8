/*
 * Exposes the notification delay to callers outside coroutines by running the config block's
 * lookup inside runBlocking, so the calling thread waits for the Long.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.NotificationConfigBlock

import kotlinx.coroutines.runBlocking

class NotificationDelayProvider(private val notificationConfigBlock: NotificationConfigBlock) {
    fun getNotificationDelay(): Long {
        return runBlocking { notificationConfigBlock.getNotificationDelay() }
    }
}
