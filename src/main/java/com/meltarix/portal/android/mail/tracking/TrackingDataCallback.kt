package com.meltarix.portal.android.mail.tracking

interface TrackingDataCallback {
    /**
     * Returns the tracking data for the item at the given position, or null for an item without any.
     */
    fun getTrackingData(position: Int): TrackingData?
}
