package com.meltarix.portal.android.inapppurchase.ui

import android.app.NotificationManager
import android.os.Looper
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreShadow
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.billing.PlayStore
import standin.cocos.CocosServer
import standin.mailrest.Mailbox
import standin.useridobfuscation.UserIdObfuscationServer

/**
 * Job "in-app purchase": the app offers the purchase when the account's mailbox is nearly full, by its quota
 * notification; the notification opens the purchase screen, which loads the products config from the config service
 * and the store's details from the Play Store (which answers unpaid) and lists the products with the app's free
 * product; nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"],
    shadows = [PlayStoreShadow::class, SystemAccountManager::class])
class InAppPurchaseActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cocos = CocosServer()
    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        AppStatics.freshWorkManager()
        PlayStore.reset()
        PlayStore.offerSubscription("pro_month", "Pro (Mail)", "Mail without ads", "2,99 €", 2_990_000, "P1M")
        // the app's config switches the purchase upsell on; the purchase config offers it at the quota notification
        cocos.publish("app", app.getString(R.string.configCocosBundleId), """{"features":{"iapUpsell":true}}""")
        cocos.publish("app", app.getString(R.string.iapCocosBundleId), CONFIG)
        host = StandInHost.start().mount("/cocoslookupurl/", cocos)
        servers = SignedIn.mount(host)
        host.mount(UserIdObfuscationServer.PREFIX, UserIdObfuscationServer(servers.oauth2))
    }

    @After
    fun stop() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    @Test
    fun quotaNotificationOpensThePurchaseScreenAndTheUserStaysUnpaid() {
        // an account of the app's own brand (its package's) whose mailbox is 90% full
        servers.accountInfo.maxSizeBytes = 100
        servers.mailbox.deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org",
            "alice@web.de", "Big", "x".repeat(90), System.currentTimeMillis())
        SignedIn.signIn(servers, "alice@web.de", "webde")

        val home = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the host checks the quota each time it comes to the front; the app learns the quota as it syncs the mailbox
        val notification = SignedIn.await(60_000) {
            manager.allNotifications.firstOrNull { "10% left" in it.extras.getCharSequence("android.title").toString() }
                ?: null.also { home.pause().resume() }
        }

        // the user taps it: the system starts the host with the notification's intent, the host the purchase screen
        val tapped = Robolectric.buildActivity(HostActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .setup().also { screens += it }.get()
        val purchase = SignedIn.await { shadowOf(tapped).nextStartedActivity }
        assertEquals(InAppPurchaseActivity::class.java.name, purchase.component!!.className)
        val activity = Robolectric.buildActivity(InAppPurchaseActivity::class.java, purchase).setup().also { screens += it }.get()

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

        // unpaid: nothing owned, no purchase reported, the offer stays available
        assertEquals(emptyList<String>(), PlayStore.ownedProductIds())
        assertNull(activity.viewModel.purchaseSuccessLiveData.value)
        assertTrue(runBlocking { InAppPurchaseApi.isEntryPointAvailable(ENTRY_POINT) })
        // once the store user has paid (the test's own call), the app no longer offers the entry point
        PlayStore.buy("pro_month")
        assertFalse(runBlocking { InAppPurchaseApi.isEntryPointAvailable(ENTRY_POINT) })
    }

    private companion object {
        const val ENTRY_POINT = "mail_quotaFullNotification"
        const val CONFIG = """{"entryPoints":[{"name":"$ENTRY_POINT","products":["pro","freeMail"],"bestseller":"pro",
            "preSelected":"pro","campaign":"spring","variant":"a"}],
          "products":[{"id":"pro","skus":["pro_month"],"productImage":"pro.png",
            "languages":[{"code":"en","contractUrl":"http://localhost:8080/contract","pros":["No ads"],"cons":[]}]},
            {"id":"freeMail","skus":[],"productImage":"free.png","languages":[{"code":"en","pros":["Mail"],"cons":["Ads"]}],
            "uiOptions":{"hidePurchaseButton":true}}]}"""
    }
}
