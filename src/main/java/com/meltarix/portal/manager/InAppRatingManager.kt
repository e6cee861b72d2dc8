/*
 * Rate-limits in-app review requests to one per 30 seconds, and only when RatingTypeConfigBlock
 * allows it.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.util.TimeProvider

class InAppRatingManager(
    private val ratingTypeConfigBlock: RatingTypeConfigBlock,
    private val timeProvider: TimeProvider
) {

    private var lastRequestedReviewFlow: Long = 0

    fun canRequestInAppReviewFlow(): Boolean {
        // at most one review flow request every 30 seconds
        return if ((lastRequestedReviewFlow + 30_000) < timeProvider.currentTimeMillis &&
            ratingTypeConfigBlock.shouldStartInAppFlow()) {
            // Recorded only on success; because it starts at 0, the first call passes the time
            // check.
            lastRequestedReviewFlow = timeProvider.currentTimeMillis
            true
        } else {
            false
        }
    }
}
