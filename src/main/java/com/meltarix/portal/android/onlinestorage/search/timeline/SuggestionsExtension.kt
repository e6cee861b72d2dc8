/*
 * Adds a fixed ALL suggestion, with its label taken from a string resource, to the end of a list
 * of suggestions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType

class SuggestionsExtension(private val context: Context) {

    fun appendDefaultSuggestions(suggestions: List<Suggestion>): List<Suggestion> {
        // Works on a copy, so the caller's list is left unchanged; an empty input gives a list
        // that holds only the default entry.
        return suggestions.toMutableList().apply {
            addAll(
                listOf(
                    Suggestion(
                        context.resources.getString(R.string.cloud_timeline_search_suggestion_all), SuggestionType.ALL, 0
                    )
                )
            )
        }
    }
}
