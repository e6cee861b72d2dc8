/*
 * Opens the mail login screen for a PCL action URI. It takes the intent from LoginIntentHandler,
 * adds the PCL state that PclIntentHelper derives from the URI, and starts the intent through the
 * executor callback.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.login.LoginIntentHandler

/**
 * Used to handle the intents fired by PCLs that navigate to the mail login screen.
 */
class LoginPclAction(val context: Context) : OnPclAction {

    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        // addFlags adds to any flags already on this intent, while setting action replaces any
        // action the handler put there.
        val intent = LoginIntentHandler.getIntent(context)
        val intentState = PclIntentHelper.getIntentStateWithCampaignAndParams(uri, pclId, actionRequirePclId)

        intent.putExtra("do.not.open.tab", intentState.doNotOpenTab)
        intent.addFlags(intentState.flag)
        intent.action = intentState.action
        intentState.campaign?.let { intent.putExtra("info.layer.pcl.campaign", intentState.campaign) }
        // Campaign and ID extras are added only when present.
        intentState.pclId?.let { intent.putExtra("info.layer.pcl.id", intentState.pclId) }

        // Forwarded query parameters are stored under their URI names as string extras.
        for (paramName in intentState.queryParamNames) {
            intent.putExtra(paramName, uri.getQueryParameter(paramName))
        }

        pclActionExecutorCallback.startActivityIntent(intent)
    }
}
