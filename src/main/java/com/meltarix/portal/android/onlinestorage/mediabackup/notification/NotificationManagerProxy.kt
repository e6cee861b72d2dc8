/*
 * Wraps the compat and platform notification managers so that every notification posted or
 * canceled through it is tagged under a common "cloud" prefix. Because of that prefix, all of
 * them, or only those whose tag contains a label, can be canceled together by scanning the app's
 * active notifications.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Reusable

@Reusable
class NotificationManagerProxy(
	private val notificationManagerCompat: NotificationManagerCompat,
	private val notificationManager: NotificationManager
) {
	constructor(context: Context) : this(
		NotificationManagerCompat.from(context),
		context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	)

	/**
	 * The label only changes the tag. For example, label "sync" with id 3 posts under tag
	 * "cloud_sync", while a null or empty label uses "cloud".
	 */
	@JvmOverloads
	fun notify(label: String? = null, id: Int, notification: Notification) {
		notificationManagerCompat.notify(getQualifiedNotificationTag(label), id, notification)
	}

	@JvmOverloads
	fun cancel(label: String? = null, id: Int) {
		notificationManagerCompat.cancel(getQualifiedNotificationTag(label), id)
	}

	fun cancelCloudNotificationsContainingLabel(label: String) {
		with(notificationManager) {
			// The prefix test on "cloud" matches both bare and labelled tags. The contains test
			// then finds the label anywhere in the tag, so "sync" also matches "cloud_resync".
			activeNotifications
				.filter { statusBarNotification -> statusBarNotification.tag?.startsWith(getQualifiedNotificationTag(null)) == true }
				.filter { it.tag.contains(label) }
				.forEach { notificationManagerCompat.cancel(it.tag, it.id) }
		}
	}

	fun cancelAllCloudNotifications() {
		with(notificationManager) {
			activeNotifications
				.filter { statusBarNotification -> statusBarNotification.tag?.startsWith(getQualifiedNotificationTag(null)) == true }
				.forEach { notificationManagerCompat.cancel(it.tag, it.id) }
		}
	}

	fun createNotificationChannel(notificationChannel: NotificationChannel) {
		notificationManagerCompat.createNotificationChannel(notificationChannel)
	}

	@Suppress("unused")
	fun deleteNotificationChannel(channelId: String) {
		notificationManagerCompat.deleteNotificationChannel(channelId)
	}

	private fun getQualifiedNotificationTag(label: String?): String {
		return if (label.isNullOrEmpty()) {
			"cloud"
		} else {
			"cloud_$label"
		}
	}
}
