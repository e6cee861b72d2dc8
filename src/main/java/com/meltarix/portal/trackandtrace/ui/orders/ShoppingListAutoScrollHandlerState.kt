/*
 * Mutable auto-scroll bookkeeping: the previous submission's first two item ids, two scroll flags
 * and summed scroll distance.
 */
package com.meltarix.portal.trackandtrace.ui.orders

data class ShoppingListAutoScrollHandlerState(
    var firstIdFromLastSubmission: String? = null,
    var secondIdFromLastSubmission: String? = null,
    var userScrolledDownABit: Boolean = false,
    var fragmentDestroyedSincePullToRefresh: Boolean = false,
    var summedScrollDistance: Int = 0
)
