/*
 * Builds Play Billing clients for the in-app purchase scope; every call returns a new client whose
 * purchase-update listener does nothing.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.meltarix.portal.android.inapppurchase.di.IAPScope

@IAPScope
class BillingClientProvider constructor(private val context: Context) {

    fun provideBillingClient(): BillingClient {
        // Each call creates a separate client, so callers own it and must end its connection
        // themselves.
        return BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
    }
}
