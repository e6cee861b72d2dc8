package com.meltarix.portal.android.mail.account.data.processor

import android.widget.AutoCompleteTextView
import java.util.regex.Pattern

/**
 * Email address validator that also accepts a wide range of non-ASCII characters
 * in the local part and in the domain.
 */
object EmailAddressValidator : AutoCompleteTextView.Validator {

    /**
     * Local part of up to 256 characters, then a domain made of labels and a top level
     * domain of at least two characters.
     */
    private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\u00A0-\\uD7FF\\uF900-\\uFDCF\\uFDF0-\\uFFEF#&~!^'`’{}/=$*?|+._%\\-]{1,256}" +
                    "@" +
                    "[a-zA-Z0-9\\u00A0-\\uD7FF\\uF900-\\uFDCF\\uFDF0-\\uFFEF]" +
                    "[a-zA-Z0-9\\u00A0-\\uD7FF\\uF900-\\uFDCF\\uFDF0-\\uFFEF\\-äÄöÖüÜß]{0,64}(\\.{0,1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})*\\." +
                    "([A-Za-z][a-zA-Z0-9\\-]*){2,}"
        )

    override fun isValid(text: CharSequence): Boolean {
        return isValidAddressOnly(text)
    }

    /**
     * Always returns an empty string, whatever the invalid text was.
     */
    override fun fixText(invalidText: CharSequence): CharSequence {
        return ""
    }

    private fun isValidAddressOnly(text: CharSequence): Boolean {
        // Empty text is rejected before matching; matches() requires the whole text to fit, not a
        // substring.
        return text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()
    }
}
