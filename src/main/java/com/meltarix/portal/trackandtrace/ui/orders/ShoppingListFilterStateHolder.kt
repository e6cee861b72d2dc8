package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

/**
 * Implemented by the parent of the shopping list, which shows whether filters are applied.
 */
interface ShoppingListFilterStateHolder {
    fun setFilterState(filters: Set<OrderFilter>)
}
