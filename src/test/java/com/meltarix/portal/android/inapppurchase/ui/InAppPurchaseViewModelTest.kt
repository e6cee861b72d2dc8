package com.meltarix.portal.android.inapppurchase.ui

import android.os.Looper
import androidx.room.Room
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The purchase state mapping: what each answer of the store to a purchase becomes on the purchase screen, and
 * what is tracked for it.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val tracked = mutableListOf<Pair<TrackAction, String?>>()
    private val database = Room.inMemoryDatabaseBuilder(app, ProductsDatabase::class.java).build()
    private val viewModel = InAppPurchaseViewModel(
        ProductsRepo(database, emptyMap()),
        IapConfigurationDownloader(
            CocosRequestExecutors(emptyList()), database, PlayStoreDataFetcher(BillingClientProvider(app)),
            ConfigValidator(FreeProductsProvider(emptyMap())), Dispatchers.IO
        ),
        { action, info -> tracked += action to info.errorType }
    )

    private fun answer(code: Int) {
        viewModel.getPurchasesUpdatedListener()
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paidOwnedCancelledAndFailedPurchasesEachGetTheirOwnOutcome() {
        answer(BillingResponseCode.USER_CANCELED)
        assertNull(viewModel.purchaseSuccessLiveData.value)
        assertNull(viewModel.purchaseErrorLiveData.value)
        assertEquals(listOf(TrackAction.EVENT_PURCHASE_CANCELED_BY_USER to null, TrackAction.VIEW_LANDING_PAGE to null), tracked)

        tracked.clear()
        answer(BillingResponseCode.ITEM_ALREADY_OWNED)
        assertEquals(Unit, viewModel.alreadyPurchasedLiveData.value)
        assertNull(viewModel.purchaseSuccessLiveData.value)
        assertEquals(TrackAction.EVENT_PURCHASE_FAILED to "ITEM_ALREADY_OWNED", tracked.first())

        tracked.clear()
        answer(BillingResponseCode.SERVICE_UNAVAILABLE)
        assertEquals(BillingResponseCode.SERVICE_UNAVAILABLE, viewModel.purchaseErrorLiveData.value)
        assertNull(viewModel.purchaseSuccessLiveData.value)
        assertEquals(TrackAction.EVENT_PURCHASE_FAILED to "SERVICE_UNAVAILABLE", tracked.first())

        tracked.clear()
        answer(BillingResponseCode.OK)
        assertEquals(Unit, viewModel.purchaseSuccessLiveData.value)
        assertEquals(listOf(TrackAction.EVENT_PURCHASE_SUCCESS to null), tracked)
    }
}
