/*
 * Groups notification setup for the module. createChannels creates the file channel, then the
 * share channel. Dismissing by account reaches only the share notifications, so file notifications
 * stay untouched.
 */
package com.meltarix.portal.android.onlinestorage.notifications

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

class ModuleNotificationManager(private val fileNotificationManager: FileNotificationManager, private val shareNotificationsManager: ShareNotificationsManager) {

    fun createChannels() {
        fileNotificationManager.createChannel()
        shareNotificationsManager.createChannel()
    }

    fun dismissNotifications(accountId: AccountId) {
        shareNotificationsManager.dismissNotifications(accountId)
    }
}
