/*
 * Decides whether a PCL message that points to the in-app purchase landing page should be
 * rejected. A message counts as an IAP message when the host of either action URI matches HOST,
 * ignoring case. Only such messages go on to the upsell checks. These ask, in order, the billing
 * inventory, the pay-mail status and the IAP wrapper's entry-point availability, and they stop at
 * the first one that fails.
 */
package com.meltarix.portal.pcl

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import java.util.Locale

class IapPclValidator(
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper
) {

    companion object {
        const val HOST = "IAP_LANDING_PAGE"
        const val QUERY_PARAM_ENTRYPOINT = "entrypoint"
    }

    /**
     * Non-IAP messages are never invalid, and an IAP message is invalid when canUpsell returns
     * false.
     */
    suspend fun isInvalidIapPcl(pclMessage: PCLMessage): Boolean {
        return if (!isIapPcl(pclMessage)) {
            false
        } else {
            !canUpsell(pclMessage)
        }
    }

    private fun isIapPcl(pclMessage: PCLMessage): Boolean {
        val firstAction: Uri = getActionUri(pclMessage.firstAction)
        val secondAction: Uri = getActionUri(pclMessage.secondAction)
        return isIapAction(firstAction) || isIapAction(secondAction)
    }


    /**
     * Each branch is tried in turn and the first match returns, so later suspend calls run only
     * after the earlier checks pass.
     */
    private suspend fun canUpsell(pclMessage: PCLMessage): Boolean {
        //Check if user does not already have an adFree subscription
        return when {
            billingUserInventory.hasProduct(BillingProduct.ADFREE) -> false
            //Check if user is not a paying mail customer
            payMailManager.isPayMailCustomer() -> false
            //Check if both pcl actions available
            !isAvailableForAction(pclMessage.firstAction) -> false
            !isAvailableForAction(pclMessage.secondAction) -> false
            else -> true
        }
    }

    private suspend fun isEntryPointAvailable(entryPoint: String): Boolean {
        return iapWrapper.isEntryPointAvailable(entryPoint)
    }

    private fun isIapAction(action: Uri): Boolean {
        // A URI without a host, such as Uri.EMPTY, is never an IAP action, and uppercasing with
        // Locale.ROOT avoids locale-specific case mapping.
        val host = action.host ?: return false
        return HOST == host.uppercase(Locale.ROOT)
    }

    private fun getActionUri(action: String?): Uri {
        return if (action.isNullOrEmpty()) {
            Uri.EMPTY
        } else {
            Uri.parse(action)
        }
    }

    private suspend fun isAvailableForAction(action: String?): Boolean {
        val actionUri = getActionUri(action)
        return if (!isIapAction(actionUri)) {
            //If provided action uri is not "IAP" ignore – available
            true
        } else {
            //Check if entrypoint available
            val entryPoint =
                actionUri.getQueryParameter(QUERY_PARAM_ENTRYPOINT)
                    ?: return false
            return isEntryPointAvailable(entryPoint)
        }
    }
}
