/*
 * Builds TimelineSearchSuggestionsViewModel for ViewModelProvider from the five dependencies it is
 * given.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

class TimelineSearchSuggestionsViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val suggestionsExtension: SuggestionsExtension,
    private val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val suggestionsListCleaner: SuggestionsListCleaner
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever modelClass asks for, the factory returns this ViewModel.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new ViewModel with the same shared dependencies.
        return TimelineSearchSuggestionsViewModel(
            onlineStorageAccountManager,
            suggestionsExtension,
            suggestionsHistoryProvider,
            spotlightManager,
            suggestionsListCleaner
        ) as T
    }
}
