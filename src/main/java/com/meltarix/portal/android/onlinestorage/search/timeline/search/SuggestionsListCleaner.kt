package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * It cleans the suggestion's list from duplicates if the suggestions are with different geo-id
 * levels but same name. It reuses the deduplication info from suggestions.(SuggestionsDeduplicationInfo)
 *
 * It works as follows: a. Merges duplicates with same name and different geo levels b. Makes
 * uniques the remaining duplicate display names
 */
class SuggestionsListCleaner(
    private val suggestionsMerger: SuggestionsMerger,
    private val suggestionsNameUniquifier: SuggestionsNameUniquifier
) {

    /**
     * Merging runs first so display names are only uniquified among suggestions that stay
     * distinct.
     */
    fun mergeAndRenameDuplicates(suggestionsList: List<Suggestion>): List<Suggestion> {
        val afterMerging = suggestionsMerger.mergeDuplicates(suggestionsList)
        return suggestionsNameUniquifier.uniquifyNames(afterMerging)
    }
}
