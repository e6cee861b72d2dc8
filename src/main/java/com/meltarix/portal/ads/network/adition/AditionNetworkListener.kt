/*
 * Drives an AditionView from the ad SDK's listener events, placing it in a container when it loads
 * and reporting the result through adConfiguration.callback. onAdSDKEvent records the latest
 * status string in adViewState. onAdLoaded reads that status together with the view's ad size to
 * decide whether to show the view or hide it. Every path ends with onSetupFinished(network, true
 * or false), and an "ad_close" event also empties the container and then calls onAdClosed.
 */
package com.meltarix.portal.ads.network.adition

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velrolia.android.sdk.AdViewListener
import com.velrolia.android.sdk.AditionErrorCode
import com.velrolia.android.sdk.AditionView
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.NetworkCallback
import timber.log.Timber

class AditionNetworkListener(
    private val network: AditionNetwork,
    private val container: ViewGroup,
    private val adConfiguration: AdConfiguration
) :
    AdViewListener {

    /**
     * Holds the last status from onAdSDKEvent; it stays empty until one arrives or when the status
     * is null, and onAdLoaded treats empty as displayable.
     */
    private var adViewState: String = ""

    override fun onAdSDKError(errorCode: AditionErrorCode, data: String?) {
        Timber.e(
            "AdSDKError ${errorCode.id} - ${errorCode.name}: ${errorCode.description}" +
                "\n $data"
        )
        // On an SDK error the view is hidden and failure is reported, but the container's children
        // are left in place.
        network.aditionView.visibility = View.GONE
        adConfiguration.callback?.onSetupFinished(network, false)
    }

    override fun onAdClicked() {
        Timber.d("AditionNetworkListener, onAdClicked")
    }

    override fun beforeAdSDKEvent(event: String) {
        Timber.d("AditionNetworkListener, beforeAdSDKEvent: $event")
    }

    override fun onAdSDKEvent(status: String?, data: String?) {
        Timber.d("AditionNetworkListener, onAdSDKEvent: ${status} || ${data}.")
        adViewState = status ?: ""
        // Failure is reported before onAdClosed, so the callback sees the end of setup before the
        // close.
        if (status == "ad_close") {
            network.aditionView.visibility = View.GONE
            container.removeAllViews()
            adConfiguration.callback?.onSetupFinished(network, false)
            adConfiguration.callback?.onAdClosed(network)
        } else if (adViewState == "ad_resize") {
            // A resize counts as a successful setup, and the view is left as it is.
            adConfiguration.callback?.onSetupFinished(network, true)
        }
    }

    override fun onAdLoaded() {
        // The view is shown only when the last status is not close, resize or expand and both ad
        // dimensions are positive. For example, state "" with a 320 by 50 ad is shown, while state
        // "ad_expand" or a height of 0 takes the else branch.
        if (isAdViewStateDisplayable() && !areAditionViewDimensionsValid()) {
            val aditionView = network.aditionView
            aditionView.visibility = View.VISIBLE
            // Clears earlier views so the container holds only this ad.
            container.removeAllViews()
            // SDK sizes are in dp; for example, 320 dp at density 2.0 gives 640 px, and toInt
            // truncates any fraction.
            val width = convertToPx(aditionView.adWidth)
            val height = convertToPx(aditionView.adHeight)
            val layout = FrameLayout.LayoutParams(
                width,
                height,
                Gravity.CENTER_HORIZONTAL or Gravity.TOP
            )
            container.addView(aditionView, layout)
            // Runs the animation only when one is configured, and before success is reported.
            if (adConfiguration.hasAnimationIn()) {
                aditionView.startAnimation(adConfiguration.animationIn)
            }
            adConfiguration.callback?.onSetupFinished(network, true)
        } else {
            network.aditionView.visibility = View.GONE
            container.removeAllViews()
            adConfiguration.callback?.onSetupFinished(network, false)
        }
    }

    override fun onAdStartedLoading() {
        Timber.d("AditionNetworkListener onAdStartedLoading")
    }

    /**
     * A load that arrives after any of these three statuses is hidden rather than shown.
     */
    private fun isAdViewStateDisplayable(): Boolean {
        return when (adViewState) {
            "ad_close", "ad_resize", "ad_expand" -> false
            else -> true
        }
    }

    /**
     * Returns true when either dimension is zero or negative, so onAdLoaded negates it to require
     * a positive size.
     */
    private fun areAditionViewDimensionsValid(): Boolean {
        val aditionView = network.aditionView
        return aditionView.adHeight <= 0 || aditionView.adWidth <= 0
    }

    private fun convertToPx(dimensionDp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimensionDp.toFloat(),
            container.resources.displayMetrics
        ).toInt()
    }

    override fun onAdFiredEvent(eventName: String, payload: String?) {
        Timber.d("AditionNetworkListener onAdFiredEvent: $eventName. Data: $payload")
    }

    override fun on1PercentVisible() {
        Timber.d("AditionNetworkListener on1PercentVisible")
    }

    override fun on50PercentVisible() {
        Timber.d("AditionNetworkListener on50PercentVisible")
    }

    override fun rendered() {
        Timber.d("AditionNetworkListener rendered")
    }

    override fun trackAssetVisibility(assetId: String?, visibilityValue: String?) {
        Timber.d("AditionNetworkListener trackAssetVisibility: $assetId, $visibilityValue")
    }
}
