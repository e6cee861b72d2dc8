package com.meltarix.portal.android.mail.tracking

interface PGATrackingDataCallback {
    /**
     * The PGA mail data of the item at the given position, or null when it is no PGA mail.
     */
    fun getPGATrackingData(position: Int): TrackingData.PGAMailData?
}
