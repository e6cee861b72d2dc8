/*
 * Turns a PCL action URI into an intent for the account settings screen and passes it to the
 * executor callback, which starts it. PclIntentHelper works out the flags, action, tab flag,
 * campaign, ID and the query parameter names to forward.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.preferences.AccountSettingsActivity

/**
 * Used to handle the intents fired by PCLs that navigate to the [AccountSettingsActivity].
 */
class AccountSettingsPclAction(val context: Context) : OnPclAction {
    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        val intent = Intent(context, AccountSettingsActivity::class.java)

        val intentState = PclIntentHelper.getIntentStateWithCampaignAndParams(uri, pclId, actionRequirePclId)

        intent.putExtra("do.not.open.tab", intentState.doNotOpenTab)
        intent.addFlags(intentState.flag)
        intent.action = intentState.action
        // Campaign and ID are only put when non-null, so a missing value leaves no extra key on
        // the intent.
        intentState.campaign?.let { intent.putExtra("info.layer.pcl.campaign", intentState.campaign) }
        intentState.pclId?.let { intent.putExtra("info.layer.pcl.id", intentState.pclId) }

        // Each forwarded parameter keeps its URI name as the extra key, and its value is stored as
        // a string.
        for (paramName in intentState.queryParamNames) {
            intent.putExtra(paramName, uri.getQueryParameter(paramName))
        }

        pclActionExecutorCallback.startActivityIntent(intent)
    }
}
