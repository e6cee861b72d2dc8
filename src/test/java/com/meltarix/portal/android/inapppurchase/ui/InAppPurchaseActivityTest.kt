package com.meltarix.portal.android.inapppurchase.ui

import android.content.Intent
import android.os.Looper
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreShadow
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import de.web.mobile.android.mail.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.billing.PlayStore
import standin.cocos.CocosServer

/**
 * Job "in-app purchase": with the IAP library as the app sets it up at start, the purchase screen loads the
 * products config from the config service, the store's details from the Play Store (which answers unpaid) and
 * lists the products with the app's free product; nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"], shadows = [PlayStoreShadow::class])
class InAppPurchaseActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cocos = CocosServer()
    private lateinit var host: StandInHost

    @Before
    fun start() {
        PlayStore.reset()
        PlayStore.offerSubscription("pro_month", "Pro (Mail)", "Mail without ads", "2,99 €", 2_990_000, "P1M")
        cocos.publish("app", app.getString(R.string.iapCocosBundleId), CONFIG)
        host = StandInHost.start().mount("/cocoslookupurl/", cocos)
        // the app blocks plain http (a test's own call lets it reach the stand-ins on this machine)
        LoginLogicConfig.setBlockHttp(false)
    }

    @After
    fun stop() = host.close()

    @Test
    fun screenListsTheConfiguredProductsAndTheUserStaysUnpaid() {
        val intent = Intent(app, InAppPurchaseActivity::class.java)
            .putExtra("entry_point_data", EntryPointIntentData("Ann", "inbox", "account-1", "Mail"))
        val activity = Robolectric.buildActivity(InAppPurchaseActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 20_000
        while (activity.viewModel.products.value!!.let { it.isPlaceHolderData || it.productDataList.isEmpty() } &&
            !activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertFalse(activity.isFinishing)
        val products = activity.viewModel.products.value!!.productDataList
        assertEquals(listOf("Pro", app.getString(R.string.iap_free_product_title)), products.map { it.name })
        assertEquals(listOf("pro_month", ""), products.map { it.productId })
        assertEquals("2,99 €", products[0].pricing!!.price)
        assertEquals(PricingPeriod.MONTH, products[0].pricing!!.pricingPeriod)
        assertTrue(products[0].isBestSeller && products[0].preselected)
        assertTrue(products[1].pricing == null && products[1].hidePurchaseButton)
        assertEquals(2, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertTrue(cocos.contexts().isNotEmpty())

        // unpaid: nothing owned, no purchase reported, the offer stays available
        assertEquals(emptyList<String>(), PlayStore.ownedProductIds())
        assertNull(activity.viewModel.purchaseSuccessLiveData.value)
        assertTrue(runBlocking { InAppPurchaseApi.isEntryPointAvailable("inbox") })
        // once the store user has paid (the test's own call), the app no longer offers the entry point
        PlayStore.buy("pro_month")
        assertFalse(runBlocking { InAppPurchaseApi.isEntryPointAvailable("inbox") })
    }

    private companion object {
        const val CONFIG = """{"entryPoints":[{"name":"inbox","products":["pro","freeMail"],"bestseller":"pro",
            "preSelected":"pro","campaign":"spring","variant":"a"}],
          "products":[{"id":"pro","skus":["pro_month"],"productImage":"pro.png",
            "languages":[{"code":"en","contractUrl":"http://localhost:8080/contract","pros":["No ads"],"cons":[]}]},
            {"id":"freeMail","skus":[],"productImage":"free.png","languages":[{"code":"en","pros":["Mail"],"cons":["Ads"]}],
            "uiOptions":{"hidePurchaseButton":true}}]}"""
    }
}
