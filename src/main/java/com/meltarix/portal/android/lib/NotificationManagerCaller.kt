package com.meltarix.portal.android.lib

import android.app.Notification

/**
 * Posts and removes notifications on behalf of the lib's workers.
 */
interface NotificationManagerCaller {
    fun notify(tag: String?, notificationId: Int, notification: Notification)

    fun cancel(tag: String?, id: Int)
}
