package com.meltarix.portal.android.onlinestorage.utils

import androidx.work.CoroutineWorker
import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork as libTryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

/**
 * Adapts the shared library helper to this module by wrapping the proxy in
 * CloudNotificationManagerCaller; workerParams is always passed as null.
 */
suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    notificationManagerProxy: NotificationManagerProxy,
    doWork: suspend () -> Unit
) {
    libTryToShowNotificationAndDoWork(
        workerParams = null,
        cloudNotificationManager = CloudNotificationManagerCaller(notificationManagerProxy),
        doWork = doWork
    )
}
