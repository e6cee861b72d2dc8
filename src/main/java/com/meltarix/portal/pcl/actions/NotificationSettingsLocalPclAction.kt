/*
 * Opens Android's notification settings for this app through the executor callback, narrowed to
 * one channel when the link carries notification_channel_id. pclId and actionRequirePclId are not
 * read, so no PCL ID check is made.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.meltarix.portal.pcl.MailPCLActionExecutor

class NotificationSettingsLocalPclAction(val context: Context) : OnPclAction {

    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        val channelId = uri.getQueryParameter("notification_channel_id")
        pclActionExecutorCallback.startActivityIntent(getAppNotificationSettingsIntent(channelId))
    }

    private fun getAppNotificationSettingsIntent(uuid: String?): Intent {
        val intent = Intent()

        // A non-null id selects the per-channel screen, which needs both the channel id and the
        // package extra. A missing parameter falls back to the app-wide screen.
        uuid?.let {
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uuid)
        } ?: kotlin.run {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        }

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        return intent
    }
}
