/*
 * Adapts a click-type callback to the fragment by passing each ShoppingListItemClickType straight
 * to handleShoppingItemClick.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ShoppingListItemClickType

internal class ShoppingListFragmentItemClickHandler(private val fragment: ShoppingListFragment) :
    (ShoppingListItemClickType) -> Unit {
    override fun invoke(clickType: ShoppingListItemClickType) =
        fragment.handleShoppingItemClick(clickType)
}
