package com.meltarix.portal.android.securityverification.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Shows the security pushes (suspicious or unverified login) as notifications that open the
 * security verification screen, keeps them in the repository for later, and removes them again.
 */
class SecurityNotificationManager internal constructor(
    private val context: Context,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val repository: SecurityNotificationRepository
) {

    /**
     * One channel per account, so the user can mute the security notifications of each.
     */
    fun createSecurityNotificationChannel(accountUuid: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId(accountUuid),
                context.getString(R.string.security_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    /**
     * Handles the data of a security push: needs the account (clientId), the subtype and the
     * confirmation secret; a push lacking one of them or naming an unknown account is dropped.
     */
    fun handleSecurityVerificationPush(data: Map<String, String>) {
        val subtype = SecuritySubtype.values().firstOrNull { it.value == data[KEY_SUBTYPE] }
        val clientId = data[KEY_CLIENT_ID]
        val confirmationId = data[KEY_CONFIRMATION_ID]
        if (subtype == null || clientId.isNullOrBlank() || confirmationId.isNullOrBlank()) {
            Timber.w("Security push without subtype, account or confirmation: %s", data.keys)
            return
        }
        val account = try {
            accountManager.getAccount(clientId)
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "Security push for an unknown account")
            return
        }
        val accountId = account.accountId
        val notificationId = notificationId(accountId)
        runBlocking { repository.saveSecurityNotification(accountId, confirmationId, notificationId) }

        createSecurityNotificationChannel(accountId.uuid)
        val intent = SecurityVerificationActivity.getIntent(
            context, accountId, confirmationId, subtype, SecurityInitiatingSource.PUSH_NOTIFICATION
        )
        val pendingIntent = PendingIntent.getActivity(
            context, subtype.requestCode + notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val (title, text, subText) = when (subtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> Triple(
                R.string.security_notification_suspicious_login_title,
                R.string.security_notification_suspicious_login_text,
                R.string.security_notification_suspicious_login_subText
            )
            SecuritySubtype.UNVERIFIED_LOGIN -> Triple(
                R.string.security_notification_unverified_login_title,
                R.string.security_notification_unverified_login_text,
                R.string.security_notification_unverified_login_subText
            )
        }
        val notification = NotificationCompat.Builder(context, channelId(accountId.uuid))
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
            .setSubText(account.email ?: context.getString(subText))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(subtype.notificationTag, notificationId, notification)
            tracker.callTracker(accountId.databaseId, TrackerSections.NOTIFICATION_SHOW, subtype.trackingLabel())
        } catch (e: SecurityException) {
            Timber.w(e, "Not allowed to show the security notification")
        }
    }

    /**
     * Removes the shown notification of the subtype and the stored security pushes of the account.
     */
    suspend fun cancelNotificationsForAccount(accountId: AccountId, securitySubtype: SecuritySubtype) {
        NotificationManagerCompat.from(context).cancel(securitySubtype.notificationTag, notificationId(accountId))
        repository.deleteNotificationsForAccount(accountId)
    }

    private fun channelId(accountUuid: String) = "security-notification-$accountUuid"

    private fun notificationId(accountId: AccountId) = accountId.databaseId.toInt()

    private companion object {
        const val KEY_SUBTYPE = "subtype"
        const val KEY_CLIENT_ID = "clientId"
        const val KEY_CONFIRMATION_ID = "confirmationProcessSecret"
    }
}
