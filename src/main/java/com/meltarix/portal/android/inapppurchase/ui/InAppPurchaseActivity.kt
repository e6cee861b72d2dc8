/*
 * Hosts the purchase screen: a horizontally paged list of products, a page indicator and a
 * toolbar, all driven by InAppPurchaseViewModel. onCreate reads the entry point data from the
 * intent, registers LiveData observers, sets up toolbar and pager, then starts the billing client
 * and loads products; the products observer fills the adapter and picks the preselected page.
 * Clicks on a page reach the view model through ProductCallback, and purchase outcomes come back
 * as LiveData that either finish the activity with an InAppPurchaseActivityResult code or show a
 * snackbar while the activity is at least started.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.looksui.LooksTheme
import java.lang.ref.WeakReference
import timber.log.Timber

private const val ARG_ENTRY_POINT_DATA = "entry_point_data"

/**
 * This is the gateway for the apps to access this functionality.
 *
 * The activity finishes with an [InAppPurchaseActivityResult] value as result code, e.g. after a
 * successful purchase, when no products are available or when the obfuscated account id is empty.
 */
class InAppPurchaseActivity : AppCompatActivity(), ProductCallback {

    /**
     * Kept in the activity's ViewModelStore, so it and its LiveData outlive a recreation of the
     * activity; this is why products are refreshed only when there is no saved state.
     */
    internal val viewModel: InAppPurchaseViewModel by viewModels(
        factoryProducer = InAppPurchaseActivityViewModelFactoryProducer,
    )
    /**
     * These lazy lookups run on first access, which must come after setContentView in onCreate.
     */
    private val pager: ViewPager2 by lazy {
        findViewById(R.id.viewPager)
    }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.toolbar_title) }
    private val toolbarSubtitle by lazy { findViewById<TextView>(R.id.toolbar_subtitle) }
    private val pagerIndicator by lazy { findViewById<ComposeView>(R.id.viewPagerIndicator) }

    /**
     * Built in onCreate with the brand name and orientation at that moment; setupPager attaches it
     * to the pager.
     */
    private lateinit var productsAdapter: ProductDataAdapter
    private lateinit var entryPointIntentData: EntryPointIntentData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_purchase)

        // A bundle without the entry point data is rejected with IllegalArgumentException.
        intent.extras?.apply {
            entryPointIntentData = getParcelable("entry_point_data")
                ?: throw IllegalArgumentException("Entry point intent data must be provided")
        }

        // finish only schedules the close, so the rest of onCreate still runs after the error
        // result is set.
        if (entryPointIntentData.obfuscatedAccountId.isEmpty()) {
            Timber.d("ObfuscatedAccountId should not be empty")
            setResult(InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY.value)
            finish()
        }

        productsAdapter = ProductDataAdapter(
            productCallback = this,
            brandName = entryPointIntentData.brandName,
            isLandscape = isLandscape(),
        )

        // Runs for each product list, including the last one delivered again after recreation.
        // Offscreen limit example: 3 products keep 3 pages, 8 products are capped at 5, and an
        // empty list also gives 5 because ViewPager2 rejects 0.
        viewModel.products.observe(this) { productsDisplayState ->
            val size = productsDisplayState.productDataList.size
            // keep all pages offscreen for up to 5 products, otherwise limit to 5
            pager.offscreenPageLimit = if (size in 1..5) size else 5
            productsAdapter.setProducts(
                placeHolderData = productsDisplayState.isPlaceHolderData,
                productDataList = productsDisplayState.productDataList,
            )
            // The page indicator reads pageCount and selectedPage from the view model.
            viewModel.pageCount.value = size

            // Only on a fresh start does the pager jump to the preselected product, since after
            // recreation ViewPager2 restores its own position. With no preselected product
            // indexOfFirst gives -1, which ViewPager2 clamps to the first page.
            if (savedInstanceState == null) {
                val index = productsDisplayState.productDataList.indexOfFirst { it.preselected }
                pager.setCurrentItem(index, false)
            }
            // Re-runs the page transformer so the newly bound pages get their margins.
            pager.requestTransform()
        }

        // The view model decides the result code here; it is passed through unchanged.
        viewModel.closeActivity.observe(this) { activityResult ->
            setResult(activityResult.value)
            finish()
        }

        viewModel.errorNoProductsLiveData.observe(this) {
            setResult(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS.value)
            finish()
        }

        viewModel.purchaseSuccessLiveData.observe(this) {
            onPurchaseSuccess()
        }

        viewModel.alreadyPurchasedLiveData.observe(this) {
            onItemAlreadyPurchased()
        }

        viewModel.purchaseErrorLiveData.observe(this) { errorCode ->
            onPurchaseError(errorCode)
        }

        // setupToolbar and setupPager use entryPointIntentData and productsAdapter, so they must
        // run after both are set above.
        setupToolbar()
        setupPager()
        viewModel.initBillingClient(applicationContext)
        // refreshData is true only on a fresh start, so after recreation the view model can keep
        // the products it already holds.
        viewModel.loadProducts(
            entryPointId = entryPointIntentData.entryPointId,
            activeProductId = entryPointIntentData.activeProductId,
            campaignFromEntrypoint = entryPointIntentData.campaign,
            variantFromEntrypoint = entryPointIntentData.variant,
            refreshData = savedInstanceState == null,
        )
    }

    /**
     * The up arrow tracks an exit and closes without setting a result, so the caller gets the
     * default result code.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            viewModel.track(TrackAction.ACTION_EXIT)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        viewModel.track(TrackAction.ACTION_EXIT)
        super.onBackPressed()
    }

    /**
     * The activity is wrapped in a WeakReference so the longer-lived view model does not hold it.
     */
    override fun onPurchaseClick(productId: String) {
        viewModel.onPurchaseClicked(
            WeakReference(this),
            productId,
            entryPointIntentData.obfuscatedAccountId,
        )
    }

    /**
     * NO_HISTORY keeps the opened contract page off the back stack once the user leaves it.
     */
    override fun onOpenContractClick(url: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY,
            ),
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbarTitle.text = getString(R.string.iap_premium_upgrade)
        toolbarSubtitle.text = getString(
            R.string.iap_toolbar_subtitle,
            entryPointIntentData.displayName,
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupPager() {
        pager.adapter = productsAdapter
        // Turning off clipping lets the neighboring pages show at the edges next to the current
        // one.
        pager.clipToPadding = false
        pager.clipChildren = false

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
        val pageTransformer = ProductPageMarginTransformer(pageMarginPx, offsetPx)
        pager.setPageTransformer(pageTransformer)
        // Runs for swipes and for programmatic page changes; each selection updates the indicator
        // state, tracks a landing page view and tells the adapter.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectedPage.value = position
                viewModel.track(TrackAction.VIEW_LANDING_PAGE)
                productsAdapter.onProductSelected(position)
            }
        })

        pagerIndicator.setContent {
            // called from a composable lambda: a class with a composable function type as supertype gets no
            // Function2 bridge, so handing the instance itself on fails with AbstractMethodError
            LooksTheme(
                content = { InAppPurchaseActivityPagerIndicatorContent(this@InAppPurchaseActivity)() },
            )
        }
    }

    /**
     * The snackbar is anchored to the pager indicator view, and the action button is added only
     * when an action is given.
     */
    private fun showSnackBar(text: String, snackBarAction: SnackBarAction? = null) {
        val snackbar = Snackbar.make(
            findViewById(R.id.viewPagerIndicator),
            text,
            Snackbar.LENGTH_SHORT,
        )
        styleSnackBar(snackbar)
        if (snackBarAction != null) {
            snackbar.setAction(
                snackBarAction.actionText,
                snackBarAction.actionBtnClick,
            )
        }
        snackbar.show()
    }

    private fun styleSnackBar(snackbar: Snackbar) {
        val snackbarView = snackbar.view
        val snackTv = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        val snackActionTv = snackbarView.findViewById<TextView>(R.id.snackbar_action)
        snackTv.setTextColor(Color.WHITE)
        // Four lines leave room for longer error messages in the snackbar.
        snackTv.maxLines = 4 // Limit to 4 lines

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true) // use colorSecondary attribute
        val secondaryColor = typedValue.data
        snackActionTv.setTextColor(secondaryColor)
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Each result handler checks the lifecycle first, so an event that arrives while the activity
     * is not started gives no result and no snackbar.
     */
    private fun onPurchaseSuccess() {
        if (isStarted()) {
            setResult(InAppPurchaseActivityResult.PURCHASE_SUCCESS.value)
            finish()
        }
    }

    private fun onItemAlreadyPurchased() {
        if (isStarted()) {
            val text = getString(R.string.iap_error_already_purchased)
            showSnackBar(text)
        }
    }

    private fun onNetworkError() {
        if (isStarted()) {
            val text = getString(R.string.iap_error_network_connection)
            val actionText = getString(R.string.action_go_to_settings)
            val actionBtnClick = View.OnClickListener {
                openNetworkSettings()
            }
            showSnackBar(text, SnackBarAction(actionText, actionBtnClick))
        }
    }

    /**
     * Android 10 and later opens the connectivity panel, older versions the Wi-Fi settings;
     * resolveActivity skips the launch on devices with no handler, where startActivity would throw
     * ActivityNotFoundException.
     */
    private fun openNetworkSettings() {
        Intent().apply {
            action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Settings.Panel.ACTION_INTERNET_CONNECTIVITY
            } else {
                Settings.ACTION_WIFI_SETTINGS
            }
            if (resolveActivity(packageManager) != null) {
                startActivity(this)
            }
        }
    }

    /**
     * NETWORK_ERROR gets a snackbar with a settings shortcut; any other code is formatted into the
     * generic purchase error message.
     */
    private fun onPurchaseError(errorCode: Int) {
        if (isStarted()) {
            if (errorCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                onNetworkError()
                return
            }

            val text = getString(R.string.iap_error_purchasing, errorCode)
            showSnackBar(text)
        }
    }

    private fun isStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    companion object {

        // Builds the launch intent; the extra key must match the one onCreate reads.
        @JvmStatic
        fun newInstance(context: Context, entryPointIntentData: EntryPointIntentData): Intent =
            Intent(context, InAppPurchaseActivity::class.java)
                .putExtras(
                    bundleOf(
                        "entry_point_data" to entryPointIntentData,
                    ),
                )
    }

    /**
     * Text and click handler for the optional snackbar button.
     */
    private data class SnackBarAction(
        val actionText: String,
        val actionBtnClick: View.OnClickListener,
    )
}
