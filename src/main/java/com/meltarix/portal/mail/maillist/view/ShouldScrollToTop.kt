package com.meltarix.portal.mail.maillist.view

/**
 * Always requests scrolling to the top, whatever ids are compared.
 */

internal class ShouldScrollToTop {

    /**
     * Both ids are ignored, so callers always scroll, even when the newest item is unchanged.
     */
    suspend operator fun invoke(newestItemFromOldList: Long, newestItemFromNewList: Long) =
        true
}
