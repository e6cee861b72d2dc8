/*
 * Builds SearchActivityViewModel instances from the suggestions DAO, the search repository and the
 * command enqueuer it holds, for use with ViewModelProvider.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao

class SearchActivityViewModelFactory(
    private val searchSuggestionsDao: SearchSuggestionsDao,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of SearchActivityViewModel such as ViewModel,
        // and the unchecked cast then still returns the search view model.
        if (modelClass.isAssignableFrom(SearchActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchActivityViewModel(
                searchSuggestionsDao,
                searchRepo,
                persistentCommandEnqueuer) as T
        } else {
            throw IllegalArgumentException("Only SearchActivityViewModel can be created by this factory")
        }
    }
}
