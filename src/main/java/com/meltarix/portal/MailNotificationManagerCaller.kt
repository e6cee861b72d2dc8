/*
 * Implements NotificationManagerCaller by forwarding notify and cancel, with tag and id unchanged,
 * to a NotificationManagerCompat built from the given context.
 */
package com.meltarix.portal

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.android.lib.NotificationManagerCaller

class MailNotificationManagerCaller(context: Context) : NotificationManagerCaller {
    /**
     * Built on the first notify or cancel call and reused for every later one.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    @SuppressLint("MissingPermission")
    override fun notify(tag: String?, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }

    override fun cancel(tag: String?, id: Int) {
        notificationManager.cancel(tag, id)
    }
}
