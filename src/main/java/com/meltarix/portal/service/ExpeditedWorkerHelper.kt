package com.meltarix.portal.service

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import de.web.mobile.android.mail.R

/**
 * Builds the notification an expedited worker shows while the system runs it as a foreground
 * service.
 */
class ExpeditedWorkerHelper(private val context: Context) {

    fun createForegroundInfo(@StringRes titleRes: Int): ForegroundInfo {
        val notification = NotificationCompat
            .Builder(context, "misc_channel")
            .setContentTitle(context.getString(titleRes))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setSmallIcon(R.drawable.ic_sync_on)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setLocalOnly(true)
            .build()
        return ForegroundInfo(FOREGROUND_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val FOREGROUND_NOTIFICATION_ID = -11338
    }
}
