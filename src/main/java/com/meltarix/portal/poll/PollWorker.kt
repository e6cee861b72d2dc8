/*
 * WorkManager worker that runs one poll pass over all accounts, with an Enqueuer that schedules or
 * cancels it as unique work named TAG through RemoteWorkManager. PollController.pollAndReschedule
 * drives the Enqueuer. The worker gets its PollController by injection in init and calls poll
 * inside tryToShowNotificationAndDoWork. A low-priority ongoing notification is supplied through
 * getForegroundInfo for when the work runs in the foreground.
 */
package com.meltarix.portal.poll

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.tryToShowNotificationAndDoWork
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import dagger.Reusable
import de.web.mobile.android.mail.R
import javax.inject.Inject

class PollWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        // Injection must happen here, before doWork reads the lateinit pollController.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    lateinit var pollController: PollController

    /**
     * WorkManager can request this when it runs the expedited request as foreground work; it pairs
     * the fixed ID with the notification built below.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(FOREGROUND_NOTIFICATION_ID, buildNotification())
    }

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: $TAG",
                category = "Worker",
            ),
        )
        tryToShowNotificationAndDoWork(TAG) {
            pollController.poll()
        }
        // Success is returned whenever execution reaches this line, so the worker never asks
        // WorkManager for a retry.
        return Result.success()
    }

    /**
     * The notification is low priority, ongoing and not auto-cancelled, so tapping it does not
     * dismiss it; being local only keeps it off connected devices.
     */
    private fun buildNotification(): Notification {
        return NotificationCompat
            .Builder(applicationContext, "misc_channel")
            .setContentTitle(applicationContext.getString(R.string.poll_service_notification_title))
            .setContentText(applicationContext.getString(R.string.poll_service_notification_text))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setSmallIcon(R.drawable.ic_sync_on)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ic_launcher))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()
    }

    @Reusable
    class Enqueuer(private val context: Context) {

        fun enqueue() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: $TAG",
                    category = "Worker",
                ),
            )
            // Asks for expedited execution but falls back to normal work once the expedited quota
            // is used up.
            val request = OneTimeWorkRequest.Builder(PollWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // REPLACE on the unique name cancels any queued or running poll before adding this
            // one, so at most one remains.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Canceling: $TAG",
                    category = "Worker",
                ),
            )
            // Cancels by the same unique name, so it reaches work added by enqueue.
            RemoteWorkManager.getInstance(context).cancelUniqueWork(TAG)
        }
    }

    companion object {
        private const val TAG = "PollWorker"
        private const val FOREGROUND_NOTIFICATION_ID = -11337
    }
}
