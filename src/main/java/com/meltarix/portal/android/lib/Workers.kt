/*
 * Runs a worker's body while a notification from the worker's own foreground info is visible,
 * keeping it up at least minimumTimeVisibleMs after the work finishes. Below Android S the worker
 * itself is promoted to the foreground. From S on, the notification is posted directly through the
 * caller with the given tag, and then cancelled afterwards.
 */
package com.meltarix.portal.android.lib

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import kotlinx.coroutines.delay

private const val MINIMUM_TIME_VISIBLE_IN_MS: Long = 1000

suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    notificationTag: String,
    notificationManagerCaller: NotificationManagerCaller,
    minimumTimeVisibleMs: Long = MINIMUM_TIME_VISIBLE_IN_MS,
    doWork: suspend () -> Unit
) {
    val foregroundInfo = getForegroundInfo()

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        setForeground(ForegroundInfo(foregroundInfo.notificationId, foregroundInfo.notification))
        doWork()
        // The delay comes after the work, so a fast job still leaves the notification visible for
        // at least this long.
        delay(minimumTimeVisibleMs)
    } else {
        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        // Without the permission the work still runs; only the notification is skipped.
        if (ContextCompat.checkSelfPermission(applicationContext, notificationPermission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManagerCaller.notify(
                tag = notificationTag,
                notificationId = foregroundInfo.notificationId,
                notification = foregroundInfo.notification
            )
        }
        try {
            doWork()
            delay(minimumTimeVisibleMs)
        } finally {
            // Runs even when doWork or the delay throws, including on coroutine cancellation, so
            // the notification is not left behind.
            notificationManagerCaller.cancel(notificationTag, foregroundInfo.notificationId)
        }
    }
}
