/*
 * Quotes a display name when it holds characters outside the atom set plus whitespace. Any outer
 * double quotes are stripped before the name is wrapped in new ones.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import java.util.regex.Pattern
import kotlin.text.dropLast
import kotlin.text.drop

class AtomQuoter {

    /**
     * Allows letters, digits, the atom specials and whitespace; an empty string fails because of
     * the + quantifier and becomes a pair of quotes.
     */
    private val ATOM = Pattern.compile("^(?:[a-zA-Z0-9!#\$%&'*+\\-/=?^_`{|}~]|\\s)+$")

    fun quoteAtoms(text: String): String {
        // if text contains something else but ATOM characters,
        // We must quote it : "text with space"
        return if (!ATOM.matcher(text).matches()) {
            quoteString(text)
        } else {
            text
        }
    }

    private fun quoteString(text: String?): String {
        val builder = StringBuilder()
        if (text != null) {
            // Example: "\"Doe, J\"" is stripped to Doe, J and then wrapped again as "\"Doe, J\"";
            // quotes inside the text stay.
            val textStripped = removeTrailingChars(text, "\"")
            val textStrippedAll = removeBeginningChars(textStripped, "\"")
            builder.append("\"")
                .append(textStrippedAll)
                .append("\"")
        }
        return builder.toString()
    }

    private fun removeTrailingChars(text: String, toBeRemoved: String): String {
        return if (text.endsWith(toBeRemoved)) removeTrailingChars(text.dropLast(1), toBeRemoved)
        else text
    }

    private fun removeBeginningChars(text: String, toBeRemoved: String): String {
        return if (text.startsWith(toBeRemoved)) removeBeginningChars(text.drop(1), toBeRemoved)
        else text
    }
}
