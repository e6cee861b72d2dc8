package com.meltarix.portal.android.inapppurchase.ui

/**
 * Told when the user taps the in-app purchase banner; the host opens the purchase pages.
 */
interface OnBannerClickListener {

    fun onBannerClicked()
}
