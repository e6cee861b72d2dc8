package com.meltarix.portal

import androidx.work.CoroutineWorker

import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork

/**
 * Tries to show a notification and does the work. Should be used with CoroutineWorker instances
 */
suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    notificationTag: String,
    doWork: suspend () -> Unit
) {
    // Forwards to the library helper, supplying a notification caller built from the worker's
    // application context.
    tryToShowNotificationAndDoWork(
        notificationTag,
        MailNotificationManagerCaller(applicationContext),
        doWork = doWork
    )
}
