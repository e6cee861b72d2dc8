/*
 * Gates Criteo native ads behind feature flags and loads bids with a timeout. The SDK is set up
 * lazily on first use of criteoInstance, which setImageLoader or getBid reach only when ads are
 * enabled. getBid turns the SDK's callback-based loadBid into a suspend call. It returns null when
 * ads are off or five seconds pass first, and callWithTimeout applies the same timeout to any
 * callback block.
 */
package com.meltarix.portal.mail.maillist.ads

import android.app.Application
import android.content.Context
import com.criteo.publisher.Bid
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.coroutine.IdleDispatchers
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class CriteoWrapper(
    appContext: Context,
    internal val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter
) {
    companion object {
        const val LOAD_BID_TIMEOUT_IN_MS = 5000L
    }

    /**
     * A CriteoInitException is only logged, and Criteo.getInstance() is called either way.
     */
    internal val criteoInstance: Criteo by lazy {
        try {
            Timber.d("Initializing Criteo SDK ")
            val application = appContext.applicationContext as Application
            val publisherID = coCosConfigModuleAdapter.getCriteoPublisherId() ?: "YOUR_CRITEO_PUBLISHER_ID"
            val criteoBuilder = Criteo.Builder(application, publisherID)
                .adUnits(mutableListOf())
                .debugLogsEnabled(false)
            criteoBuilder.init()
        } catch (e: CriteoInitException) {
            Timber.d("Exception in initializing Criteo SDK")
        }
        Criteo.getInstance()
    }

    /**
     * Ads need the Criteo feature flag on and the user not ad-free; if either check fails, image
     * loader setup and bids are skipped.
     */
    private fun areAdsEnabled(): Boolean {
        val areAdsEnabled = featureManagerModuleAdapter.isCriteoAdFeatureEnabled() &&
            !featureManagerModuleAdapter.isAdFreeCustomer()

        if (!areAdsEnabled) {
            Timber.d("Ads are disabled")
        }
        return areAdsEnabled
    }

    internal fun setImageLoader(criteoImageLoader: CriteoImageLoader) {
        if (areAdsEnabled()) {
            // Touch the lazy instance so the SDK is initialized before the loader is set
            criteoInstance
            CriteoNativeLoader.setImageLoader(criteoImageLoader)
        }
    }

    suspend fun getBid(adUnitId: String): Bid? {
        return if (areAdsEnabled()) {
            // runInterruptible lets the timeout cancel by interrupting the thread blocked in
            // runBlocking, which would otherwise ignore cancellation; withTimeoutOrNull then
            // yields null.
            withTimeoutOrNull(LOAD_BID_TIMEOUT_IN_MS) {
                runInterruptible {
                    runBlocking(IdleDispatchers.IO) {
                        suspendCancellableCoroutine<Bid> { continuation ->
                            criteoInstance.loadBid(NativeAdUnit(adUnitId), CriteoWrapperBidResponseListener(continuation))
                        }
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * timeOut is in milliseconds, as withTimeoutOrNull expects; block is handed the continuation
     * that must be resumed with the result.
     */
    suspend fun <T> callWithTimeout(
        timeOut: Long = 5000,
        block: (CancellableContinuation<T>) -> Unit
    ): T? {
        return withTimeoutOrNull(timeOut, CriteoWrapperInterruptibleCall(block))
    }
}
