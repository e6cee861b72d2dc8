/*
 * Backs a track-and-trace smart view for one mail, fed by `TrackAndTraceRepo`. `loadData` stores
 * the mail's identity, starts collecting the stored order into `orderLiveData` and starts a
 * background synchronise job whose progress shows in `loadingLiveDate`. When a sync fails because
 * of an `IOException` inside a `RequestException`, the view model subscribes to network changes,
 * and `onNetworkEnabled` retries the sync a limited number of times. Shown-view tracking pixels go
 * out once until `resetPixelWasSent`, and the tracking methods read `callingFolder`, so `loadData`
 * must run first.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShippableRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentViewData
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class TnTSmartViewFragmentViewModel(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    internal val orderConverter: OrderConverter,
    internal val trackingHelper: TrackAndTraceTrackingHelper,
    private val mailModuleTracker: MailModuleTracker,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val preferences: Preferences,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val backgroundDispatcher: CoroutineContext = Dispatchers.IO,
    private val virtualFolderProvider: VirtualFolderProvider
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {

    /**
     * Holds the running synchronise job, so `updateOrderData` can refuse to start a second one and
     * the retry check can tell whether the last one has ended.
     */
    private var synchroniseDataJob: Job? = null
    internal var accountId: Long = 0
    internal var mailId: Long = 0
    /**
     * Assigned only in `loadData`, so any tracking call made before it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var callingFolder: Folder
    private val compositeDisposable = CompositeDisposable()
    /**
     * Once true, `trackShoppingView` sends nothing more until `resetPixelWasSent` clears it.
     */
    private var trackAndTraceSmartHeaderShownPixelSent = false
    private var trinityMailUuid = ""
    /**
     * Counts retries started by network recovery; `retryTrackAndTraceCommand` stops at five.
     */
    private var retryCount = 0

    /**
     * False while no job has ever started, because `null == false` is false; it is true only for a
     * job that exists and has ended.
     */
    val isRemoteRequestFinished: Boolean
        get() = synchroniseDataJob?.isActive == false

    val orderLiveData: MutableLiveData<ShippableRepresentation> = MutableLiveData()

    /**
     * Set to true on the calling thread before the sync starts and posted back to false in the
     * sync's finally block, whatever the outcome.
     */
    val loadingLiveDate: MutableLiveData<Boolean> = MutableLiveData()

    private var _isSIPermissionsGivenLiveData = MutableLiveData<Boolean>()

    val isSIPermissionsGivenLiveData: LiveData<Boolean>
        get() = _isSIPermissionsGivenLiveData

    fun loadData(callingFolder: Folder, accountId: Long, mailId: Long, trinityMailUuid: String) {
        this.callingFolder = callingFolder
        this.accountId = accountId
        this.mailId = mailId
        this.trinityMailUuid = trinityMailUuid

        // With an unknown account, nothing is loaded or synchronised, but the fields above are
        // already overwritten.
        val account = preferences.getAccount(accountId) ?: return

        // `distinctUntilChanged` drops repeated equal orders, and `flowOn` moves only the upstream
        // mapping to the background dispatcher, while the collector stays in the view model scope.
        // Any exception is logged and the collection ends.
        viewModelScope.launch {
            try {
                val orderForMail = trackAndTraceRepo.getOrderForMail(account.uuid, extractMailUid(trinityMailUuid))
                TnTSmartViewFragmentViewModelShippableRepresentationMapper(
                    orderForMail,
                    this@TnTSmartViewFragmentViewModel
                ).distinctUntilChanged()
                    .flowOn(backgroundDispatcher)
                    .collect(TnTSmartViewFragmentViewModelOrderCollector(this@TnTSmartViewFragmentViewModel))
            } catch (e: Exception) {
                Timber.e(e, "something happened while getting the latest")
            }
        }
        // Runs at once, so the stored order can show while the remote sync refreshes it.
        updateOrderData()
    }

    private fun updateOrderData() {
        val account = preferences.getAccount(accountId)

        // Skips the sync while one is running or the account cannot be found, which also keeps a
        // retry from running next to a sync.
        if (synchroniseDataJob?.isActive == true || account == null) return
        // Set with `value`, not `postValue`, so `updateOrderData` must be called on the main
        // thread.
        loadingLiveDate.value = true
        synchroniseDataJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                trackAndTraceRepo.synchronise(account.uuid, extractMailUid(trinityMailUuid))
                    .also {
                        Timber.d("Finished network request and updating database")
                        // A successful sync ends any network listening started by an earlier
                        // failure.
                        stopTrackAndTraceNetworkListener()
                    }
            } catch (exception: TrackAndTraceException) {
                handleTrackAndTraceDataRequestException(exception)
                Timber.e(exception, "Something went wrong while updating")
            } finally {
                loadingLiveDate.postValue(false)
            }
        }
    }

    /**
     * Each `replace` removes every occurrence. For example, `"../Mail/abc/Body"` becomes
     * `"Mail/abc/Body"`, then `"Mail/abc"`, then `"abc"`.
     */
    private fun extractMailUid(mailBodyUri: String): String = mailBodyUri.replace("../", "")
        .replace("/Body", "")
        .replace("Mail/", "")

    fun stopTrackAndTraceNetworkListener() {
        networkWatcherWrapper.unsubscribeToNetworkChanges()
    }

    private fun handleTrackAndTraceDataRequestException(exception: TrackAndTraceException) {
        val cause = exception.cause
        // Only network-level failures lead to listening for connectivity; other failures are not
        // retried.
        if (cause is RequestException && cause.cause is IOException) {
            Timber.w(exception, "Subscribed to network changes.")
            networkWatcherWrapper.subscribeToNetworkChanges(this)
        }
    }

    private fun retryTrackAndTraceCommand() {
        // A null job gives `null == false` and blocks the retry. With `retryCount` from 0 to 4 the
        // sync runs again, so at most five retries happen.
        if (retryCount < 5 && (synchroniseDataJob?.isActive == false)) {
            Timber.d("Request T&T command rescheduled with count = %s", retryCount)
            retryCount += 1
            updateOrderData()
        }
    }

    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        retryTrackAndTraceCommand()
    }

    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun trackSmartCategoryClick() = viewModelScope.launch(backgroundDispatcher) {
        trackingHelper.trackCategoryClick(accountId, mailId)
        mailModuleTracker.onSmartHeaderClicked(11)
    }

    fun trackCarrierLinkClicked(smartShipper: String?) = viewModelScope.launch(backgroundDispatcher) {
        // The shop name is read from the current `orderLiveData` value at call time.
        trackingHelper.trackCarrierLinkClicked(callingFolder, smartShipper, orderShopName, accountId, mailId)
    }

    fun trackShoppingViewDetailWasShown(shipmentViewData: ShipmentViewData?) =
        viewModelScope.launch(
            backgroundDispatcher,
            block = TnTSmartViewFragmentViewModelDetailShownTracker(shipmentViewData, this)
        )

    /**
     * Empty when no order has arrived yet or the value is not an `OrderRepresentation`.
     */
    internal val orderShopName: String
        get() = (orderLiveData.value as? OrderRepresentation)?.shopName ?: ""

    private fun trackSmartViewCategoryWasShown() = viewModelScope.launch(backgroundDispatcher) {
        trackingHelper.trackShoppingViewWasShown(
            callingFolder,
            accountId,
            mailId,
            TrackAndTraceTrackingHelper.TnTSmartDisplayType.CATEGORY
        )
    }

    fun sendTrackingPixels() {
        // Does nothing if no order has been collected yet, so the pixel stays unsent.
        orderLiveData.value?.also {
            trackShoppingView(it)
        }
    }

    private fun trackShoppingView(shippable: ShippableRepresentation) {
        if (!trackAndTraceSmartHeaderShownPixelSent) {
            Timber.v(
                "trackShoppingView %s, for mail %s - sending allowed = %s",
                shippable,
                trinityMailUuid,
                trackAndTraceSmartHeaderShownPixelSent
            )
            // The number of shipments picks the pixel. For example, 0 gives the category view, 1
            // gives the single-shipment view and 3 goes to the multi-shipment branch.
            when (shippable.provideShipments().size) {
                0 -> trackSmartViewCategoryWasShown()
                1 -> trackSingleShipmentShoppingViewWasShown(shippable)
                else -> trackMultiShipmentShoppingViewWasShown(shippable)
            }
            // The flag is set once the tracking coroutine is launched, not when it completes.
            trackAndTraceSmartHeaderShownPixelSent = true
        }
    }

    private fun trackSingleShipmentShoppingViewWasShown(shippableWithSingleShipment: ShippableRepresentation) =
        viewModelScope.launch(
            backgroundDispatcher,
            block = TnTSmartViewFragmentViewModelSingleShipmentShownTracker(
                shippableWithSingleShipment,
                this
            )
        )

    private fun trackMultiShipmentShoppingViewWasShown(shippable: ShippableRepresentation) =
        viewModelScope.launch(backgroundDispatcher) {
            trackingHelper.trackShoppingViewWasShown(callingFolder, accountId, mailId, shippable, null)
        }

    fun resetPixelWasSent() {
        trackAndTraceSmartHeaderShownPixelSent = false
    }

    fun checkSIPermission(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            // Posts nothing if the account is missing or no permission is read back, so observers
            // keep their previous value.
            preferences.getAccount(accountId)?.let {
                smartInboxPermissionStore.readPermission(
                    it.uuid,
                    PermissionType.SI_SMART_INBOX
                )
            }?.also {
                // True only when the returned permission is the smart inbox type and its state is
                // `VALID`.
                _isSIPermissionsGivenLiveData.postValue(
                    it.type == PermissionType.SI_SMART_INBOX && it.state == PermissionStatus.VALID
                )
            }
        }
    }

    // Blocks the calling thread until the folder has been looked up on the background dispatcher
    fun getVirtualFolderByFolderType(accountId: Long, folderTypeOrders: Int): Folder {
        return runBlocking(backgroundDispatcher) {
            virtualFolderProvider.getVirtualFolderByFolderType(accountId, folderTypeOrders)
        }
    }
}
