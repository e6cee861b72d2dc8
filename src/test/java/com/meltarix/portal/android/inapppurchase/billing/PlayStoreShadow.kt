package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import standin.billing.PlayStore

/**
 * Test wiring only: the billing library's client builder hands out clients of the Play Store stand-in
 * (standin.billing.PlayStore) instead of binding the Play Store app, which Robolectric lacks. Use with
 * `@Config(instrumentedPackages = ["com.android.billingclient"], shadows = [PlayStoreShadow::class])`.
 */
@Implements(BillingClient.Builder::class)
class PlayStoreShadow {
    @RealObject
    private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(purchasesUpdatedListener: PurchasesUpdatedListener): BillingClient.Builder {
        listener = purchasesUpdatedListener
        return builder
    }

    @Implementation
    fun build(): BillingClient = PlayStore.newClient(listener)
}
