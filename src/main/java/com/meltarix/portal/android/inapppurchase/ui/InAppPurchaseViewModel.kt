/*
 * Runs the in-app purchase screen. loadProducts fills the products LiveData from ProductsRepo;
 * with refreshData it first shows the stored list, then downloads the configuration and queries
 * again. onPurchaseClicked asks Play Billing for the product's details and launches the billing
 * flow. The result comes back later through the PurchasesUpdatedListener that initBillingClient
 * installs, which maps each response code to tracking events and to one of several LiveData
 * signals. Every track call reads shared state: the TrackingInfo from loadProducts, the Compose
 * pageCount and selectedPage values, and the last applied product list.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingResult
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Turns a Play Billing response code into its constant name for logs and tracking; an unlisted
 * code such as 42 falls back to the string "42".
 */
fun BillingResult.getReadableError(): String =
  when (this.responseCode) {
    FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    OK -> "OK"
    USER_CANCELED -> "USER_CANCELED"
    SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    ERROR -> "ERROR"
    ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
    else -> this.responseCode.toString()
  }

/**
 * backgroundDispatcher runs loadProducts and the product-details query in onPurchaseClicked, so
 * those paths publish results with postValue rather than setting values directly.
 */
internal class InAppPurchaseViewModel(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val trackIapActionListener: TrackIapActionListener,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Only initBillingClient sets this, so onPurchaseClicked, the product-details query and
     * onCleared throw UninitializedPropertyAccessException if they run before it.
     */
    lateinit var billingClient: BillingClient

    /**
     * Supplies campaign and variant to track; it stays null until the first repo call in
     * loadProducts succeeds, and a throwing call leaves it unchanged.
     */
    private var trackingInfo: TrackingInfo? = null
    /**
     * The UI writes both values; track reports page data only when pageCount is above 0.
     */
    val pageCount: MutableState<Int> = mutableStateOf(0)
    /**
     * Zero-based: track adds 1 before reporting it, and getProductId uses it directly as a list
     * index.
     */
    val selectedPage: MutableState<Int> = mutableStateOf(0)

    /**
     * Starts as an empty non-placeholder state so getProductId always finds a value; .value
     * reflects a postValue only after the main thread has applied it.
     */
    private val _productsLiveData: MutableLiveData<ProductDataState> = MutableLiveData(ProductDataState())
    val products: LiveData<ProductDataState> = _productsLiveData

    private val _purchaseSuccessLiveData: MutableLiveData<Unit> = MutableLiveData()
    val purchaseSuccessLiveData: LiveData<Unit> = _purchaseSuccessLiveData

    private val _alreadyPurchasedLiveData: MutableLiveData<Unit> = MutableLiveData()
    val alreadyPurchasedLiveData: LiveData<Unit> = _alreadyPurchasedLiveData

    /**
     * Carries the raw response code for every result except OK, ITEM_ALREADY_OWNED and
     * USER_CANCELED.
     */
    private val _purchaseErrorLiveData: MutableLiveData<Int> = MutableLiveData()
    val purchaseErrorLiveData: LiveData<Int> = _purchaseErrorLiveData

    /**
     * Only loadProducts posts here, with ERROR_NO_PRODUCTS or ERROR_EXCEPTION_THROWN.
     */
    private val _closeActivityLiveData: SingleLiveData<InAppPurchaseActivityResult> = SingleLiveData()
    val closeActivity: LiveData<InAppPurchaseActivityResult> = _closeActivityLiveData

    /**
     * Posted by onPurchaseClicked when the details query returns no product; this signal is
     * separate from ERROR_NO_PRODUCTS on closeActivity.
     */
    private val _errorNoProductsLiveData: MutableLiveData<Unit> = MutableLiveData()
    val errorNoProductsLiveData: LiveData<Unit> = _errorNoProductsLiveData

    /**
     * Loads the tracking info and the products for the given entry point.
     * If [refreshData] is true, the data already in the DB is displayed first and then
     * updated from network before the products are loaded again.
     *
     * @param entryPointId   the entry point id to be used for loading items
     * @param activeProductId the id of the product to be pre-selected
     * @param refreshData whether the data is refreshed from network or not
     */
    fun loadProducts(
        entryPointId: String,
        activeProductId: String,
        campaignFromEntrypoint: String?,
        variantFromEntrypoint: String?,
        refreshData: Boolean
    ): Job = viewModelScope.launch(backgroundDispatcher) {
        // An exception from any step ends in ERROR_EXCEPTION_THROWN, and a placeholder list that
        // was already posted remains the last products value.
        try {
            // Loaded before any list is posted, so track calls made afterwards carry this entry
            // point's campaign and variant.
            trackingInfo = productsRepo.getTrackingInfoForEntryPoint(
                entryPointId,
                campaignFromEntrypoint,
                variantFromEntrypoint
            )
            if (refreshData) {
                // Display the data that is already in the DB
                val productDataList = productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
                // true marks the list as placeholder data, and ProductDataAdapter passes that flag
                // to every card.
                _productsLiveData.postValue(ProductDataState(true, productDataList))

                // Update the data from network
                iapConfigDownloader.download()
            }

            // Only this query decides whether the screen stays open: 3 stored products followed by
            // 0 after the download still closes with ERROR_NO_PRODUCTS.
            val list = productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
            if (list.isNotEmpty()) {
                _productsLiveData.postValue(ProductDataState(false, list))
            } else {
                Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
                _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)
            }
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while trying to update the IAP data from network")
            _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)
        }
    }

    /**
     * The purchases listener is attached when the client is built, so every purchase result from
     * this client reaches getPurchasesUpdatedListener; both connection callbacks do nothing.
     */
    fun initBillingClient(applicationContext: Context) {
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(getPurchasesUpdatedListener())
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = Unit

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    /**
     * Implement a purchase updates listener.
     * The listener is registered for all purchases using BillingClient during initialization
     */
    @VisibleForTesting
    internal fun getPurchasesUpdatedListener() = PurchasesUpdatedListener { billingResult, purchases ->
        when (val responseCode = billingResult.responseCode) {
            // The event is tracked before the signal is posted, so it carries the current product
            // and page.
            BillingClient.BillingResponseCode.OK -> {
                track(TrackAction.EVENT_PURCHASE_SUCCESS)
                _purchaseSuccessLiveData.postValue(Unit)
            }

            // Tracked as a failure with the reason "ITEM_ALREADY_OWNED", then a landing-page view
            // event follows, as in every branch except OK.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                track(TrackAction.EVENT_PURCHASE_FAILED, billingResult.getReadableError())
                track(TrackAction.VIEW_LANDING_PAGE)
                _alreadyPurchasedLiveData.postValue(Unit)
            }

            // No LiveData is posted on cancellation, so the UI is not notified.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                track(TrackAction.EVENT_PURCHASE_CANCELED_BY_USER)
                track(TrackAction.VIEW_LANDING_PAGE)
            }

            else -> {
                // Covers every other code, for example SERVICE_TIMEOUT, which is tracked by name
                // but posted as its raw int.
                Timber.e("failed purchasing errorCode: %s message: %s", billingResult.responseCode, billingResult.debugMessage)
                track(TrackAction.EVENT_PURCHASE_FAILED, billingResult.getReadableError())
                track(TrackAction.VIEW_LANDING_PAGE)
                _purchaseErrorLiveData.postValue(responseCode)
            }
        }
    }

    /**
     * The account id is passed unchanged into the billing flow, and the weak reference means a
     * cleared activity simply skips the launch.
     */
    fun onPurchaseClicked(activity: WeakReference<InAppPurchaseActivity>, productId: String, obfuscatedAccountId: String) {
        // The coroutine runs on Main; only the details query moves to backgroundDispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            track(TrackAction.ACTION_PURCHASE)
            Timber.i("Starting purchase flow for product: $productId")

            // The query object is itself the suspend block given to withContext; a null result and
            // an empty list both lead to the else branch.
            val productDetails = withContext(
                backgroundDispatcher,
                InAppPurchaseViewModelProductDetailsQuery(productId, this@InAppPurchaseViewModel)
            )?.firstOrNull()

            if (productDetails != null) {
                val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

                // Set the token only if this is a subscription
                if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    productDetailsParamsList.setOfferToken(productDetails.subscriptionOfferDetails!![0]!!.offerToken)
                }

                // One product per flow: the params list holds only the entry built above.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsList.build()))
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .build()

                // Launch the billing flow
                activity.get()?.let { billingClient.launchBillingFlow(it, billingFlowParams) }
            } else {
                Timber.e("ProductDetails is null, purchase is not possible!")
                // The same text is tracked verbatim as the failure reason.
                track(TrackAction.EVENT_PURCHASE_FAILED, "ProductDetails is null, purchase is not possible!")
                _errorNoProductsLiveData.postValue(Unit)
            }
        }
    }

    /**
     * An empty or null campaign or variant is sent as null, and so is page data when pageCount is
     * 0. For example, pageCount 4 with selectedPage 1 reports 4 pages and page 2.
     */
    fun track(trackAction: TrackAction, error: String? = null) {
        val extendedTrackingInfo = ExtendedTrackingInfo(
            if (!trackingInfo?.campaign.isNullOrEmpty()) trackingInfo?.campaign else null,
            if (!trackingInfo?.variant.isNullOrEmpty()) trackingInfo?.variant else null,
            if (pageCount.value > 0) pageCount.value else null,
            if (pageCount.value > 0) selectedPage.value + 1 else null,
            getProductId(),
            error
        )
        trackIapActionListener.trackAction(trackAction, extendedTrackingInfo)
    }

    /**
     * Returns null while no list has been applied, or when the index is past the end, for example
     * selectedPage 3 with only 3 products.
     */
    private fun getProductId(): String? {
        val productDataList = _productsLiveData.value?.productDataList
        return if (productDataList != null && productDataList.size > selectedPage.value) {
            productDataList[selectedPage.value].productId
        } else {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Close the connection of the billing client when it is not needed anymore
        billingClient.endConnection()
    }
}
