/*
 * Builds an intent for the auto upload preferences screen from a PCL action URI and hands it to
 * the executor callback to start. The tab flag, flags, action, campaign, ID and forwarded query
 * parameters all come from the state that PclIntentHelper derives from the URI.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * Used to handle the intents fired by PCLs that navigate to the auto upload preferences activity.
 */
class AutoUploadPclAction(val context: Context) : OnPclAction {

    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        // The target is set by class name string rather than a class reference, so a wrong name is
        // not caught at compile time and only shows up when the intent is started.
        val intent: Intent = Intent()
            .setClassName(context, AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME)

        val intentState = PclIntentHelper.getIntentStateWithCampaignAndParams(uri, pclId, actionRequirePclId)

        intent.putExtra("do.not.open.tab", intentState.doNotOpenTab)
        intent.addFlags(intentState.flag)
        intent.action = intentState.action
        // Null campaign or ID values are skipped rather than stored as null extras.
        intentState.campaign?.let { intent.putExtra("info.layer.pcl.campaign", intentState.campaign) }
        intentState.pclId?.let { intent.putExtra("info.layer.pcl.id", intentState.pclId) }

        // Query parameters are copied one by one under their own names, as string extras.
        for (paramName in intentState.queryParamNames) {
            intent.putExtra(paramName, uri.getQueryParameter(paramName))
        }

        pclActionExecutorCallback.startActivityIntent(intent)
    }

    companion object {
        /**
         * The class name of the auto upload preferences activity to start.
         */
        const val AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME =
            "com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity"
    }
}
