/*
 * Starts the post-avise screen through the executor callback with the link's campaign value. pclId
 * and actionRequirePclId are ignored.
 */
package com.meltarix.portal.pcl.actions

import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor

import timber.log.Timber

class PostAviseActivityAction : OnPclAction {


    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        Timber.v("Started action with uri %s", uri)
        var campaignQueryParam: String? = uri.getQueryParameter("campaign")
        // A link without campaign, e.g. ?x=1, passes "UNDEFINED", so the callback gets a non-null
        // value.
        if (campaignQueryParam == null) {
            campaignQueryParam = "UNDEFINED"
        }
        pclActionExecutorCallback.startPostAviseActivity(campaignQueryParam)
    }


}
