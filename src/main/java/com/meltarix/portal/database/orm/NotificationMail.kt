/*
 * Carries the id, subject and sender of a mail for notifications, built from a database view row.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.NotificationMailView

data class NotificationMail(
    val id: Long,
    val subject: String?,
    val from: String?,
) {
    companion object {
        /**
         * Create [NotificationMail] from [NotificationMailView]
         */
        fun fromNotificationMail(notificationMailView: NotificationMailView): NotificationMail {
            // Copies the view's _id, subject and from in constructor order; a null subject or
            // sender stays null.
            return NotificationMail(
                notificationMailView._id,
                notificationMailView.subject,
                notificationMailView.from,
            )
        }
    }
}
