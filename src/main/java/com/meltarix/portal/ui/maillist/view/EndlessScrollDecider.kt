package com.meltarix.portal.ui.maillist.view

import dagger.Reusable

/**
 * Class which decides the triggering of a new load more action from the endless scrolling view.
 */
@Reusable
class EndlessScrollDecider {
    /**
     * @param dy                      Vertical scroll delta
     * @param lastVisibleItemPosition Position of the last visible item
     * @param itemCount               Number of items in the list
     * @return Whether a request for more data should be triggered
     */
    fun shouldLoadMoreMails(
        dy: Int,
        lastVisibleItemPosition: Int,
        itemCount: Int
    ): Boolean {
        // Loads more only on a downward scroll, once the list holds at least 25 items and the last
        // visible position is past itemCount - 5; with 40 items that means positions 36 to 39.
        return itemCount >= 25 &&
            lastVisibleItemPosition > itemCount - 5 && dy > 0
    }
}
