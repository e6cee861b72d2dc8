package com.meltarix.portal.android.mail.trackandtrace.paging

/**
 * Status of a network request, with the error in case of failure.
 */
data class NetworkState private constructor(val status: Status, val throwable: Throwable? = null) {
    /**
     * Instances come only from these members, and throwable is set only for FAILED.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(throwable: Throwable) = NetworkState(Status.FAILED, throwable)
    }
}
