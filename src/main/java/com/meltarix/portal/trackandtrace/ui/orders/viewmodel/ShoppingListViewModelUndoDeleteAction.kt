/*
 * Undoes deletions by collecting the order ids and mail ids of every undo entry into flat lists
 * and sending them to the repository in one undoDelete call.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable

import kotlinx.coroutines.CoroutineScope

internal class ShoppingListViewModelUndoDeleteAction(
    private val undoableList: List<ShippableUndoable>?,
    private val model: ShoppingListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list does nothing; an empty list still calls undoDelete with three empty lists.
        undoableList?.let {
            val mailIds = ArrayList<String>()
            val starredMailIds = ArrayList<String>()
            val genericOrderIds = ArrayList<String>()

            for (undoItem in undoableList) {
                genericOrderIds.add(undoItem.genericOrderId)
                mailIds.addAll(undoItem.mailIds)
                // Mail ids of starred entries go into both mailIds and starredMailIds.
                if (undoItem.isStarred) {
                    starredMailIds.addAll(undoItem.mailIds)
                }
            }

            model.trackAndTraceRepo.undoDelete(model.accountId, genericOrderIds, mailIds, starredMailIds)
        }
    }

}
