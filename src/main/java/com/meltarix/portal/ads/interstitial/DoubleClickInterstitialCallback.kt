package com.meltarix.portal.ads.interstitial

/**
 * What [DoubleClickInterstitialManager] tells the screen that asked for an interstitial.
 */
interface DoubleClickInterstitialCallback {

    fun onInterstitialDisplay()

    fun onInterstitialDismiss()

    fun onInterstitialFailedToLoad()
}
