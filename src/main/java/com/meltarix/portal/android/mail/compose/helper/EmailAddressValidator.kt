/*
 * Checks a whole recipient string against one fixed email address pattern for an
 * AutoCompleteTextView. When the check fails, the view replaces the text with an empty string.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.widget.AutoCompleteTextView
import java.util.regex.Pattern

class EmailAddressValidator : AutoCompleteTextView.Validator {
    private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF"
                // also allowed are the characters #$&~!^'`{}/=$*?|+.%\-
                + "#&~!^'`\u2019{}/=$*?|+._%\\-" + "]{1,256}" + "@"
                + "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF]"
                + "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF\\-äÄöÖüÜß]{0,64}" + "(\\.{0,1}[a-zA-Z0-9]["
                + "a-zA-Z0-9\\-]{0,25})*" + "\\." + "([A-Za-z][a-zA-Z0-9\\-]*){2,}"
    )

    override fun isValid(text: CharSequence): Boolean {
        return isValidAddressOnly(text)
    }

    override fun fixText(invalidText: CharSequence): CharSequence {
        // Returning an empty string clears an invalid entry when the view runs performValidation.
        return ""
    }

    private fun isValidAddressOnly(text: CharSequence): Boolean {
        return text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()
    }
}
