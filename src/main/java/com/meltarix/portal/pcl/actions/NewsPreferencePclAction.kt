/*
 * Builds an intent for NewsPreferenceActivity from a PCL link. PclIntentHelper checks the PCL ID
 * and returns the shared intent state; its fields and the link's query parameters are copied into
 * extras, and the executor callback then starts the activity.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.pcl.MailPCLActionExecutor

class NewsPreferencePclAction(val context: Context) : OnPclAction {

    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        val intent = Intent(context, NewsPreferenceActivity::class.java)
        PclIntentHelper.getIntentStateWithCampaignAndParams(
            uri,
            pclId,
            actionRequirePclId
        ).let {
            intent.putExtra("do.not.open.tab", it.doNotOpenTab)
            intent.addFlags(it.flag)
            intent.action = it.action
            it.campaign?.let {
                intent.putExtra(
                    "info.layer.pcl.campaign",
                    it
                )
            }

            it.pclId?.let {
                intent.putExtra(
                    "info.layer.pcl.id",
                    it
                )
            }

            // This loop runs last, so a query parameter with the same name as an extra set above,
            // such as info.layer.pcl.id, replaces that extra. For a repeated name like ?a=1&a=2,
            // only the first value, 1, is stored.
            for (queryParamName in it.queryParamNames) {
                intent.putExtra(queryParamName, uri.getQueryParameter(queryParamName))
            }
        }

        pclActionExecutorCallback.startActivityIntent(intent)
    }
}
