/*
 * Callback to redirect the given account to the track-free product.
 */
package com.meltarix.portal.ui.permissionPlayOut

interface TrackFreeInterceptionListener {
    fun onRedirectToTrackFreeProduct(accountId: Long)
}
