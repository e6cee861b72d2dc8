package com.meltarix.portal.android.chips

import com.meltarix.portal.android.chips.SuggestionsHelper.convertSuggestionsToRecipientEntries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecipientEditTextViewTest {

    @Test
    fun everyAddressOfTheFieldIsARecipient() {
        val view = RecipientEditTextView(RuntimeEnvironment.getApplication())
        view.setText("\"Jane Doe\" <jane@example.com>, bob@example.com, ")

        val recipients = view.allRecipients

        assertEquals(listOf("jane@example.com", "bob@example.com"), recipients.map { it.destination })
        assertEquals(listOf("Jane Doe", "bob@example.com"), recipients.map { it.displayName })
    }

    @Test
    fun serverSuggestionReplacesEntryOfSameAddress() {
        val entries = mutableListOf(RecipientEntry.constructGeneratedEntry("jane@example.com", "jane@example.com", true, false, false))
        val suggestion = listOf(SuggestionResponse("\"Jane Doe\" <jane@example.com>", "mail", 1, 2, false))
            .convertSuggestionsToRecipientEntries().single()

        assertFalse(SuggestionsHelper.addOrReplaceEntry(entries, suggestion))
        assertEquals(listOf("Jane Doe"), entries.map { it.displayName })
    }
}
