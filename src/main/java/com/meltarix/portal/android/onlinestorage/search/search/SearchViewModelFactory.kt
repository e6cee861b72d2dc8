/*
 * Builds the search screen's view model for a ViewModelProvider.Factory from the repositories,
 * helpers and opener decider given to its constructor. The requested class is not checked, so the
 * result is cast to T without a check, and the suppression above covers that cast.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

import io.reactivex.schedulers.Schedulers

@Suppress("UNCHECKED_CAST")
class SearchViewModelFactory(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val containerEvents: ContainerEvents,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments follow SearchViewModel's parameter order, which puts containerEvents before
        // transferHelper, unlike this constructor; the last argument is RxJava's computation
        // scheduler.
        return SearchViewModel(
            searchRepository,
            resourceRepository,
            containerEvents,
            transferHelper,
            resourceOpenerDecider,
            Schedulers.computation()
        ) as T
    }
}
