package com.meltarix.portal.helper.update

/**
 * Callback listener for the flexible update flow.
 *
 * Reports flexible update availability, unavailability and incomplete updates.
 */
interface UpdateAvailabilityListener {
    /**
     * Called when a flexible update has become available.
     *
     * @param staleness Indicates how long ago the app version was made available
     * (e.g., LOW = 0-3 days, MEDIUM = 4-10 days, HIGH = 11+ days)
     */
    fun onFlexibleUpdateAvailable(staleness: Staleness)

    /**
     * Called when a flexible update was not available.
     */
    fun onFlexibleUpdateNotAvailable()

    /**
     * Called when a flexible update did not complete.
     *
     * @param updateStatus The status of the incomplete update (e.g., CANCELED or FAILED)
     */
    fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus)

    /**
     * Represents how old an app version is, based on when it was made available.
     *
     * Used to indicate the relative staleness of the current app version.
     *
     * For example, a LOW staleness level means the version was released recently,
     * while HIGH means the user may not have updated in a long time.
     */
    enum class Staleness(val pixelLabel: String) {
        /** 0-3 days since the app was made available */
        LOW(pixelLabel = "0-3d"),

        /** 4-10 days since the app was made available */
        MEDIUM(pixelLabel = "4-10d"),

        /** 11+ days since the app was made available */
        HIGH(pixelLabel = "11d+")
    }
}
