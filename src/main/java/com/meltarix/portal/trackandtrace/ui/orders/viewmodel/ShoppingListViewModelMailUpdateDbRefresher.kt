package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

/**
 * Triggers a database update of the track and trace repository for the given account.
 */
internal class ShoppingListViewModelMailUpdateDbRefresher(
    private val model: ShoppingListViewModel,
    private val accountUid: String
) : suspend (List<Long>) -> Unit {

    /**
     * The order ids are ignored, and every emission refreshes the whole account's data.
     */
    override suspend fun invoke(orders: List<Long>) {
        model.trackAndTraceRepo.triggerDbUpdate(accountUid)
    }

}
