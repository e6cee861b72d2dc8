/*
 * Maps a PCL action URI to an intent for the general settings screen and asks the executor
 * callback to start it. The intent's flags, action, tab flag and extras all come from the state
 * PclIntentHelper derives from the URI and the PCL ID.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity

/**
 * Used to handle the intents fired by PCLs that navigate to the [GeneralSettingsActivity].
 */
class GeneralSettingsPclAction(val context: Context) : OnPclAction {
    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        val intent = Intent(context, GeneralSettingsActivity::class.java)

        val intentState = PclIntentHelper.getIntentStateWithCampaignAndParams(uri, pclId, actionRequirePclId)

        intent.putExtra("do.not.open.tab", intentState.doNotOpenTab)
        intent.addFlags(intentState.flag)
        intent.action = intentState.action
        // A null campaign or ID adds no key, because the let block is skipped.
        intentState.campaign?.let { intent.putExtra("info.layer.pcl.campaign", intentState.campaign) }
        intentState.pclId?.let { intent.putExtra("info.layer.pcl.id", intentState.pclId) }

        // Every parameter name the helper returns becomes an extra of the same name, holding that
        // parameter's string value from the URI.
        for (paramName in intentState.queryParamNames) {
            intent.putExtra(paramName, uri.getQueryParameter(paramName))
        }

        pclActionExecutorCallback.startActivityIntent(intent)
    }
}
