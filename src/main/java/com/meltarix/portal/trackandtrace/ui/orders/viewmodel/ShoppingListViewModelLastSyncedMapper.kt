package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.paging.PagedList

import com.meltarix.portal.android.mail.trackandtrace.Shippable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every paged list on unchanged, updating the last synced time of the account before each one.
 */
class ShoppingListViewModelLastSyncedMapper(
    private val source: Flow<PagedList<Shippable>>,
    private val model: ShoppingListViewModel
) : Flow<PagedList<Shippable>> {

    override suspend fun collect(collector: FlowCollector<PagedList<Shippable>>) {
        source.collect { list ->
            model.updateLastSynced(model.accountId)
            collector.emit(list)
        }
    }
}
