package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Hands out the timeline search history of one account. Each account keeps its history in its own
 * preferences file, so switching accounts never mixes the suggestions.
 */
class SuggestionsHistoryProvider(private val context: Context) {

    fun getSuggestionHistoryFor(accountId: AccountId): SuggestionsHistory =
        SuggestionsHistory(
            AccountSuggestionsHistoryStore(
                context.getSharedPreferences("${accountId}_$PREFS_SUFFIX", Context.MODE_PRIVATE)
            )
        )

    companion object {
        private const val PREFS_SUFFIX = "SUGGESTIONS_HISTORY"
    }
}
