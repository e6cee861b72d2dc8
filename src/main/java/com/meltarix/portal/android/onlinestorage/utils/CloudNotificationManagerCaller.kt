/*
 * Adapts the library's NotificationManagerCaller interface to the module's
 * NotificationManagerProxy, passing each notify and cancel call, with its tag and id, straight
 * through.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Notification
import com.meltarix.portal.android.lib.NotificationManagerCaller
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

class CloudNotificationManagerCaller(
    val notificationManagerProxy: NotificationManagerProxy
) : NotificationManagerCaller {

    override fun notify(tag: String?, id: Int, notification: Notification) {
        notificationManagerProxy.notify(tag, id, notification)
    }

    override fun cancel(tag: String?, id: Int) {
        notificationManagerProxy.cancel(tag, id)
    }
}
