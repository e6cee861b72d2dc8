/*
 * Cancels active status bar notifications in the background. It keeps those whose tag is in a
 * given keep list and those whose tag contains the security marker.
 */
package com.meltarix.portal.notifications

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import com.meltarix.portal.coroutine.CustomScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationCanceler(private val context: Context) {

    private val customScope = CustomScope()

    /**
     * Returns at once and runs the work in the class's own scope, so callers neither wait for it
     * nor learn when it ends.
     */
    fun cancelAllNotificationExceptContainingTag(vararg tags: String) {
        customScope.launch {
            cancelAllNotificationExcept(tags.toList())
        }
    }

    private suspend fun cancelAllNotificationExcept(tagsToKeep: List<String>) {
        // Moves the scan and the cancel calls onto the Default dispatcher, off the calling thread.
        withContext(Dispatchers.Default) {
            val notMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val activeNotifications = notMgr.activeNotifications

            // Matches are collected first and cancelled only after the whole snapshot has been
            // scanned.
            val cancelList = arrayListOf<StatusBarNotification>()

            activeNotifications.forEach {
                val tag = it.tag
                // A null tag is read as empty, so an untagged notification is always cancelled; a
                // tag such as security_alert is kept because it contains the marker.
                if (!tagsToKeep.contains(tag) && !(tag ?: "").contains(NOTIFICATION_SECURITY)) {
                    cancelList.add(it)
                }
            }

            cancelList.forEach {
                notMgr.cancel(it.tag, it.id)
            }
        }
    }

    companion object {
        const val NOTIFICATION_TAG = "mail_quota_full"
        const val NOTIFICATION_SECURITY = "security"
    }
}
