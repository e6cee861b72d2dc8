package com.meltarix.portal.android.inapppurchase.tracking

/**
 * A listener that receives the tracking actions of the In-App-Purchase module.
 */
fun interface TrackIapActionListener {
    /**
     * Action to be triggered with all tracking data.
     * @param action the action to use.
     * @param trackingInfo the other tracking info like current page, campaign, etc.
     */
    fun trackAction(
        action: TrackAction,
        trackingInfo: ExtendedTrackingInfo,
    )
}
