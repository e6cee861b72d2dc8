/*
 * Decides whether ads are shown: ads are hidden when a fresh BillingUserInventory reports the
 * ADFREE product, or when payMailManager flags an ad-free customer.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.injection.ComponentProvider

import dagger.Reusable

@Reusable
class AdController {

    fun shouldShowAds(): Boolean {
        return !isAdfree()
    }

    companion object {

        fun isAdfree(): Boolean {
            val context = ComponentProvider.getApplicationComponent().applicationContext
            val userInventory = BillingUserInventory(context)

            // Short-circuits, so payMailManager is consulted only when the ADFREE product is not
            // owned.
            return userInventory.hasProduct(BillingProduct.ADFREE) ||
                    ComponentProvider.getApplicationComponent().payMailManager.isAdFreeCustomer
        }
    }
}
