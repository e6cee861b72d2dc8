package com.meltarix.portal.android.mail.compose.helper

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.chips.BaseRecipientAdapter
import com.meltarix.portal.android.chips.RecipientEntry
import com.meltarix.portal.android.chips.SuggestionResponse
import com.meltarix.portal.android.chips.SuggestionsHelper.convertSuggestionsToRecipientEntries
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import timber.log.Timber

/**
 * Recipient suggestions of the mail service for what the user typed in a recipient field: the
 * addresses the account sent mail to before. A failed request gives no suggestions.
 */
class SuggestionRetrieverImpl(
    private val suggestionCommunicator: SuggestionCommunicator
) : BaseRecipientAdapter.SuggestionRetriever {

    private val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    override fun getSuggestions(query: String): List<RecipientEntry> =
        try {
            val response = suggestionCommunicator.getSuggestion(query)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body.use {
                    objectMapper.readValue(it.byteStream(), object : TypeReference<List<SuggestionResponse>>() {})
                }.convertSuggestionsToRecipientEntries()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            Timber.w(e, "Could not get recipient suggestions")
            emptyList()
        }
}
