package com.meltarix.portal.android.mail.trackandtrace.paging

/**
 * Enum to handle more detailed status information inside the UI.
 */
enum class Status {
    /**
     * Exposed through NetworkState as LOADING, LOADED and error, in that order.
     */
    RUNNING,
    SUCCESS,
    FAILED
}
