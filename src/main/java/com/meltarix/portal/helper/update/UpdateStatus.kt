package com.meltarix.portal.helper.update

/**
 * Only CANCELED or FAILED are documented as statuses passed to onFlexibleUpdateInComplete.
 */
enum class UpdateStatus {

    /**
     * The update is in progress
     */
    IN_PROGRESS,

    /**
     * The update has been downloaded. Waiting to be installed.
     */
    DOWNLOADED,

    /**
     * The update was interrupted
     */
    CANCELED,

    /**
     * The update failed with an error
     */
    FAILED,

    /**
     * The update was ignored
     */
    IGNORED
}
