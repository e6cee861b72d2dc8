package com.meltarix.portal.android.chips

import android.widget.MultiAutoCompleteTextView
import com.meltarix.portal.android.chips.SuggestionsHelper.convertSuggestionsToRecipientEntries
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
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
    fun appendedAddressesStayRecipientsWhenTheFieldLosesFocus() {
        // as compose sets up its To field and fills it from a draft, one address at a time
        val view = RecipientEditTextView(RuntimeEnvironment.getApplication())
        view.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        view.setValidator(EmailAddressValidator())
        view.append("\"Doe, Jane\" <jane@example.com>")
        view.append("bob@example.com")

        view.performValidation() // what losing the focus runs

        assertEquals(listOf("jane@example.com", "bob@example.com"), view.allRecipients.map { it.destination })
        assertEquals("Doe, Jane", view.allRecipients.first().displayName)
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
