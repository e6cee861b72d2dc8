package com.meltarix.portal.android.mail.tracking

/**
 * Told by VisibleItemTracker about each item that became visible.
 */
interface VisibleItemCallback {
    /**
     * Returns whether the item was tracked; a false return leaves it pending for a later pass.
     */
    fun trackItem(trackingData: TrackingData): Boolean
}
