/*
 * Decides whether the one inbox header should be shown at a given time, based on the header status
 * flags and the time it was last shown.
 */
package com.meltarix.portal.oneinbox

data class State(
    val isShowingHeader: Boolean,
    val isOneInboxActivated: Boolean,
    val hasUsedOneInbox: Boolean,
    val lastShown: Long
) {
    fun shouldShow(currentTimeMillis: Long): Boolean {
        val sameWeek =
            toWeekIdentifier(this.lastShown) == toWeekIdentifier(currentTimeMillis)

        // The header is shown only when it is showing, neither flag is set, and the week
        // identifiers of lastShown and now differ.
        return (!isShowingHeader || this.isOneInboxActivated || this.hasUsedOneInbox || sameWeek).not()
    }
}
