package com.meltarix.portal.trackandtrace.ui.orders

/**
 * Hands the auto scroll handler its state, kept by the provider so it outlives the handler.
 */
interface AutoScrollStateProvider {
    fun provide(): ShoppingListAutoScrollHandlerState
}
