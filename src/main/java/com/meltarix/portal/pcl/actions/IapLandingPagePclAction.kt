package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor
import timber.log.Timber

/**
 * Used to handle the intents fired by PCLs that open an IAP landing page.
 */
class IapLandingPagePclAction() : OnPclAction {

    /**
     * Unlike the other actions, no intent is built here; the PCL id and actionRequirePclId are
     * ignored and the purchase screen is launched through the callback.
     */
    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) {
        Timber.v("Started action with uri %s", uri)
        val campaign = uri.getQueryParameter(IAP_ACTION_QUERY_PARAM_CAMPAIGN)
        // A missing entry point falls back to "NONE"; campaign and variant stay null when absent.
        val entryPoint = uri.getQueryParameter(IAP_ACTION_QUERY_PARAM_IAP_ENTRY_POINT) ?: "NONE"
        val variant = uri.getQueryParameter(IAP_ACTION_QUERY_PARAM_VARIANT)

        // The first argument is always null and the last is always "freeMail" for this action.
        pclActionExecutorCallback.startInAppPurchaseActivity(
            null,
            entryPoint,
            campaign,
            variant,
            "freeMail"
        )
    }

    companion object {
        /**
         * The marketing campaign is specified as a query param of the [uri], this is the name of the param
         */
        const val IAP_ACTION_QUERY_PARAM_CAMPAIGN = "campaign"

        /**
         * The IAP entry point is specified as a query param of the [uri], this is the name of the param
         */
        const val IAP_ACTION_QUERY_PARAM_IAP_ENTRY_POINT: String = "entrypoint"

        /**
         * The IAP variant is specified as a query param of the [uri], this is the name of the param
         */
        const val IAP_ACTION_QUERY_PARAM_VARIANT = "variant"
    }
}
