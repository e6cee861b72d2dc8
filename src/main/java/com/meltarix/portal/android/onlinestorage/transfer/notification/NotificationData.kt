package com.meltarix.portal.android.onlinestorage.transfer.notification

/**
 * Data class, that provides relevant information for a transfer notification.
 * @param destination the destination, that was provided for the transfer (Optional).
 * @param totalCount total number of items of the transfer
 * @param successfullyFinishedCount number of successfully finished items
 * @param permanentlyFailedCount number of items that failed permanently
 * @param temporarilyFailedCount number of items that failed temporarily
 * @param isPaused whether the transfer is paused
 */
data class NotificationData @JvmOverloads constructor(

    var destination: String? = null,
    val totalCount: Int = 0,
    val successfullyFinishedCount: Int = 0,
    val permanentlyFailedCount: Int = 0,
    val temporarilyFailedCount: Int = 0,
    var isPaused: Boolean = false
) {

    /**
     * Temporarily failed items still count as left, e.g. total 5, finished 2, permanently failed 1
     * gives 2 left.
     */
    val itemsLeft: Int
        get() = totalCount - (successfullyFinishedCount + permanentlyFailedCount)

    fun currentlyNothingToTransfer(): Boolean {
        // Unlike itemsLeft, this also counts temporary failures, so it can be true while items
        // remain to retry.
        return successfullyFinishedCount + permanentlyFailedCount + temporarilyFailedCount == totalCount
    }

    fun isNothingLeftToTransfer(): Boolean {
        return itemsLeft <= 0
    }

    fun isTransferringMultipleItems(): Boolean {
        // The && binds tighter than ||, so one remaining item of a larger transfer counts as
        // multiple even when paused.
        return !isPaused && itemsLeft > 1 || itemsLeft == 1 && totalCount > 1
    }

    fun isTransferringSingleItem(): Boolean {
        // A paused single transfer is never reported here.
        return !isPaused && itemsLeft == 1 && totalCount == 1
    }
}
