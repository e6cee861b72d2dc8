/*
 * Persists and queries per-account security notification records through a lazily obtained Room
 * DAO. Saving stamps each row with the injected TimeProvider's current time. A lookup maps the
 * stored row back into an UnverifiedLoginObligation whose source is a push notification carrying
 * the stored notification id. Deletion removes the rows for the account uuid.
 */
package com.meltarix.portal.android.securityverification.notification.data

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.android.securityverification.notification.data.persistence.NotificationDao
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import timber.log.Timber

class SecurityNotificationRepository(
    private val securityNotificationDatabase: SecurityNotificationDatabase,
    private val timeProvider: TimeProvider
) {

    /**
     * Resolved on first use, so constructing the repository does not touch the database.
     */
    private val notificationDao: NotificationDao by lazy {
        securityNotificationDatabase.notificationDao()
    }

    suspend fun saveSecurityNotification(accountId: AccountId, confirmation: String, notificationId: Int) {
        val securityNotification = SecurityNotificationEntity(
            clientId = accountId.uuid,
            confirmProcessId = confirmation,
            notificationId = notificationId,
            timestamp = timeProvider.getCurrentTimeMillis()
        )

        notificationDao.saveSecurityNotification(securityNotification)
    }

    suspend fun getLastAccountNotificationSince(accountId: AccountId, pastTime: Long): UnverifiedLoginObligation? {
        // A future pastTime is only logged; the query still runs with the value unchanged.
        if (pastTime > timeProvider.getCurrentTimeMillis()) {
            Timber.i("Past time is greater than current time")
        }

        val notificationItem = notificationDao.getLastNotificationByClientIdSince(accountId.uuid, pastTime)
        // Returns null when the DAO finds no row; the account comes from the argument, not from
        // the row.
        return notificationItem?.let {
            UnverifiedLoginObligation(
                accountId = accountId,
                confirmationId = it.confirmProcessId,
                source = Source.PushNotification(notificationId = it.notificationId)
            )
        }
    }

    suspend fun deleteNotificationsForAccount(accountId: AccountId) {
        notificationDao.deleteNotificationsByClientId(accountId.uuid)
    }
}
