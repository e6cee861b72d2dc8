/*
 * Keeps the five most recently picked suggestions in a store, oldest first, and rewrites the whole
 * list on every change.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

class SuggestionsHistory(val store: AccountSuggestionsHistoryStore) {

    fun getAll(): List<Suggestion> {
        return store.read()
    }

    fun add(suggestion: Suggestion) {
        val suggestionList = store.read().toMutableList()
        val updatedSuggestion = suggestion.copy(fromHistory = true)
        // Stored entries carry fromHistory = true, so only the flagged copy equals them. Removing
        // it first moves a re-picked item to the end instead of adding a duplicate.
        suggestionList.remove(updatedSuggestion)
        suggestionList.add(updatedSuggestion)
        val lastElements = suggestionList.takeLast(HISTORY_SIZE)
        store.write(lastElements)
    }

    fun remove(suggestion: Suggestion) {
        val suggestionList = store.read().toMutableList()
        val updatedSuggestion = suggestion.copy(fromHistory = true)
        suggestionList.remove(updatedSuggestion)
        store.write(suggestionList)
    }

    companion object {
        const val HISTORY_SIZE = 5
    }
}
