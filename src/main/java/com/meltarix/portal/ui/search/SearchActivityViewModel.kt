/*
 * Drives the search screen: recent-search suggestions are read from and saved to the suggestions
 * DAO and posted as plain query strings, while typed queries start a debounced search.
 * searchForQuery cancels any pending search job and starts a new one that waits 300 ms, posts an
 * account/query pair for a local update, waits 200 ms more, then runs the remote search through
 * searchRepo. Loading and error states reach the UI as one-shot Event values. _searchedTerm and
 * lastAccountId are shared by requestSuggestions, searchForQuery and cancelQuery and decide
 * whether a new request is skipped.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.database.RecentSearchSuggestion
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import com.meltarix.portal.util.viewmodel.Event

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The local update fires 300 ms after the last accepted query, and the remote search 200 ms after
 * that, 500 ms in total.
 */
private const val DELAY_BEFORE_LOCAL_SEARCH = 300L
private const val ADDITIONAL_DELAY_BEFORE_REMOTE_SEARCH = 200L

class SearchActivityViewModel(
        private val searchSuggestionDao: SearchSuggestionsDao,
        private val searchRepo: SearchRepo,
        private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) : ViewModel() {

    /**
     * Holds the pending debounced search, so that a newer query can cancel it before it reaches
     * the remote step.
     */
    private var delayedSearchJob : Job? = null
    val searchedTerm: String?
        get() = _searchedTerm
    private var _searchedTerm: String? = null
    val suggestionsLiveData = MutableLiveData<List<String>>()

    fun requestSuggestions(query: String) {
        // Suggestions are not refreshed for the term that is already being searched.
        if (query != _searchedTerm) {
            viewModelScope.launch {
                val suggestions = searchSuggestionDao.getRecentSuggestions(query)
                suggestionsLiveData.postValue(suggestions.map { it.query })
            }
        }
    }

    fun saveQuery(query: String) {
        if (query.isNotBlank()) {
            viewModelScope.launch {
                // The query is trimmed and stamped with the current time in milliseconds; blank
                // queries never reach the DAO.
                searchSuggestionDao.insert(RecentSearchSuggestion(0L, query.trim(), System.currentTimeMillis(), 0))
            }
        }
    }

    fun requestInitialSuggestions() {
        viewModelScope.launch {
            // Called with no query, so the DAO's default recent list is loaded for the empty
            // search field.
            searchSuggestionDao.getRecentSuggestions().apply {
                suggestionsLiveData.postValue(this.map { it.query })
            }
        }
    }

    val searchQueryLiveData = MutableLiveData<Event<String>>()
    val showLoadingLiveData = MutableLiveData<Event<Boolean>>()
    val errorLoadingLiveData = MutableLiveData<Event<Throwable>>()
    val localUpdateLiveData = MutableLiveData<Pair<Long, String>>()
    /**
     * Starts at -1 before any search has run; a first search still runs because _searchedTerm is
     * null and the query must be non-empty.
     */
    private var lastAccountId: Long = -1L

    fun suggestionClicked(position: Int) {
        // Does nothing if no list has been posted yet or the position is out of range.
        val clickedSuggestion = suggestionsLiveData.value?.getOrNull(position)
        clickedSuggestion?.let {
            searchQueryLiveData.postValue(Event(it))
        }
    }

    private fun handleSearchCommandException(commandException: CommandException) {
        Timber.e(commandException, "handleSearchCommandException")
        // Callers post HIDE_LOADING again after this returns, so a failed search hides the loading
        // state twice.
        showLoadingLiveData.postValue(Event(HIDE_LOADING))
        errorLoadingLiveData.postValue(Event(commandException))
    }

    fun doSearchMailIdsOnRemote(searchMailIds : List<String> , accountId: Long){
        // Set directly rather than posted, so this must be called on the main thread; the hide
        // event arrives later from the coroutine.
        showLoadingLiveData.value = Event(SHOW_LOADING)
        viewModelScope.launch {
            try {
                searchRepo.search(searchMailIds,accountId)
            } catch (commandException: CommandException) {
                handleSearchCommandException(commandException)
            }
            // Posted whether the search succeeded or failed.
            showLoadingLiveData.postValue(Event(HIDE_LOADING))
        }
    }

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun searchForQuery(query: String, accountId: Long) {
        Timber.d("searchForQuery(%s, %s)", query, accountId)
        // For example, repeating "abc" on account 5 right after searching "abc" on account 5 is
        // ignored, while "abc" on account 6 runs.
        if (query.isNotEmpty() && (accountId != lastAccountId || _searchedTerm != query)) {
            showLoadingLiveData.value = Event(SHOW_LOADING)
            lastAccountId = accountId
            _searchedTerm = query
            // Cancelling first means only the most recent query can post a local update or reach
            // the remote search.
            delayedSearchJob?.cancel()
            delayedSearchJob = getDelayedSearchJob(accountId, query)
        }
    }

    private fun getDelayedSearchJob(accountId: Long, query: String): Job = viewModelScope.launch {
        delay(DELAY_BEFORE_LOCAL_SEARCH)
        // Stops here if a newer query or cancelQuery cancelled the job during the wait.
        if (!isActive) return@launch

        localUpdateLiveData.postValue(Pair(accountId, query))

        delay(ADDITIONAL_DELAY_BEFORE_REMOTE_SEARCH)
        if (!isActive) return@launch

        try {
            searchRepo.search(query, accountId, mailsDownloadedListener = {
                showLoadingLiveData.postValue(Event(HIDE_LOADING))
            })
        } catch (commandException: CommandException) {
            handleSearchCommandException(commandException)
        }
        showLoadingLiveData.postValue(Event(HIDE_LOADING))
    }

    fun cancelQuery() {
        delayedSearchJob?.cancel()
        // An empty string rather than null, so any later non-empty query differs from it and is
        // searched again.
        _searchedTerm = ""
    }

    fun moveMessages(mailIds: Set<Long>, targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(mailIds, targetFolderId)
    }

    companion object {
        private const val HIDE_LOADING = false
        private const val SHOW_LOADING = true
    }
}
