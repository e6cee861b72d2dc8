/*
 * Builds and posts the notification that tells the user their mail storage is nearly or completely
 * full. Tapping it opens the upselling screen for that account.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.ui.HostActivity
import dagger.Reusable
import de.web.mobile.android.mail.R
import javax.inject.Inject

@Reusable
class MailQuotaNotificationBuilder @Inject constructor(private val context: Context) {

    private val notificationManager: NotificationManagerCompat

    init {
        notificationManager = NotificationManagerCompat.from(context)
    }

    internal fun showMailStorageNearlyFull(account: Account, percentageOfSpaceLeft: Int) {
        // The request code is fixed at 0, so with FLAG_UPDATE_CURRENT any existing matching
        // PendingIntent has its extras replaced. FLAG_IMMUTABLE keeps the sender from altering the
        // intent.
        val mailQuotaNotificationAction = PendingIntent.getActivity(
            context,
            0,
            HostActivity.getUpsellingLaunchIntent(context, account.id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // A positive value, such as 13, gives the nearly-full title filled with "13%", while 0
        // selects the full-storage title.
        val title = if (percentageOfSpaceLeft > 0) {
            context.resources.getString(
                R.string.quota_notification_upsell_title_nearly_full,
                "$percentageOfSpaceLeft%"
            )
        } else {
            context.resources.getString(R.string.quota_notification_upsell_title_full)
        }

        val notificationMessage = context.getText(R.string.quota_notification_upsell_message)
        val notificationSettings = NotificationSettings.init(account.uuid)
        // The notification is posted on the account's own channel from NotificationSettings.
        // Auto-cancel dismisses it on tap, and BigTextStyle shows the whole message when the
        // notification is expanded.
        val notificationBuilder = NotificationCompat.Builder(context, notificationSettings.channelId)
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(title)
            .setContentText(notificationMessage)
            .setContentIntent(mailQuotaNotificationAction)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
        // The tag and the id are both constant, so each new post replaces the previous quota
        // notification, whichever account it was for.
        notificationManager.notify(
            "mail_quota_full",
            NOTIFICATION_ID,
            notificationBuilder.build()
        )
    }

    companion object {
        private const val NOTIFICATION_ID = 6711
    }
}
