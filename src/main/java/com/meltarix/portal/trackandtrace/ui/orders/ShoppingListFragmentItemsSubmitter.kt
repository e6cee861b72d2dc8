/*
 * Collects the view model's item flow and, for each list, toggles the empty view and submits the
 * list to the adapter. Once the adapter commits a list, its first two items go to the auto-scroll
 * handler.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel

import kotlinx.coroutines.CoroutineScope

internal class ShoppingListFragmentItemsSubmitter(
    private val model: ShoppingListViewModel,
    private val fragment: ShoppingListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow keeps emitting, so this call does not return on
        // its own.
        model.shoppingItemsFlow
            .collect { list ->
                fragment.setEmptyView(list.isEmpty())
                fragment.shoppingListAdapter?.submitList(list) {
                    val topTwoItems = list.take(2)

                    // Missing slots become null, so a one-item list gives (item, null) and an
                    // empty list gives (null, null).
                    val firstTwoElements = topTwoItems.getOrNull(0) to topTwoItems.getOrNull(1)

                    val (firstItemFromCurrentList, secondItemFromCurrentList) = firstTwoElements

                    fragment.autoScrollHandler?.eventuallyScrollToTop(firstItemFromCurrentList, secondItemFromCurrentList)
                }
            }
    }
}
