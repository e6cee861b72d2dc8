package com.meltarix.portal.android.onlinestorage.utils

import androidx.work.CoroutineWorker
import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork as libTryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

/**
 * Adapts the shared library helper to this module: the worker shows its foreground notification
 * through the module's notification proxy (wrapped in CloudNotificationManagerCaller), tagged with
 * the worker's class name, while the work runs.
 */
suspend fun tryToShowNotificationAndDoWork(
    worker: CoroutineWorker,
    notificationManagerProxy: NotificationManagerProxy,
    doWork: suspend () -> Unit
) {
    worker.libTryToShowNotificationAndDoWork(
        notificationTag = worker.javaClass.simpleName,
        notificationManagerCaller = CloudNotificationManagerCaller(notificationManagerProxy),
        doWork = doWork
    )
}
