package com.meltarix.portal.android.chips

import android.content.Context
import android.text.util.Rfc822Tokenizer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

/**
 * A recipient field: addresses typed or picked from the suggestions of its [BaseRecipientAdapter],
 * separated by the tokenizer set on it (commas in compose). Each complete address counts as one
 * recipient (chip).
 */
class RecipientEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Tells whether a recipient's address is trusted (known sender) or can get encrypted mail.
     */
    interface RecipientDetailsChecker {
        fun isTrustedRecipient(email: String): Boolean

        fun isSecureRecipient(email: String): Boolean
    }

    var recipientDetailsChecker: RecipientDetailsChecker? = null
        private set

    fun setRecipientDetailsChecker(checker: RecipientDetailsChecker) {
        recipientDetailsChecker = checker
    }

    /**
     * Text appended to the field is a recipient of its own (compose fills the field so, one address at a time):
     * a separator follows it, as after a suggestion picked.
     */
    override fun append(text: CharSequence?, start: Int, end: Int) {
        super.append(text, start, end)
        if (end > start) super.append(", ", 0, 2)
    }

    /**
     * Each recipient is checked on its own as an address (compose's recipient validation), not the text split at
     * every comma: a quoted name may hold one ("Doe, Jane" <jane@example.org>).
     */
    override fun performValidation() = Unit

    /**
     * The recipients in the field, in order: every RFC 822 address of the text (e.g.
     * "Jane Doe <jane@example.com>, bob@example.com"); a name-only token is no recipient.
     */
    val allRecipients: List<RecipientEntry>
        get() = Rfc822Tokenizer.tokenize(text)
            .filter { !it.address.isNullOrBlank() }
            .map { token ->
                val address = token.address!!.trim()
                RecipientEntry.constructGeneratedEntry(
                    token.name?.takeIf { it.isNotBlank() } ?: address,
                    address,
                    true,
                    false,
                    false
                )
            }
}
