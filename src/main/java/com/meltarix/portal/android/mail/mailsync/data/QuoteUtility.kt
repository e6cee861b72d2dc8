/*
 * Prepares display names for mail headers. Text made only of atom characters and whitespace passes
 * through unchanged. Any other text has every leading and trailing double quote stripped and is
 * then wrapped in exactly one pair of quotes.
 */
package com.meltarix.portal.android.mail.mailsync.data

import java.util.regex.Pattern

object QuoteUtility {
    private val ATOM = Pattern.compile("^(?:[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~]|\\s)+$")

    @JvmStatic
    fun quoteAtoms(text: String): String {
        // Empty text fails the one-or-more match, so it comes back as two quotes. Doe, J contains
        // a comma, so it comes back wrapped in quotes.
        return if (!ATOM.matcher(text).matches()) quoteString(text) else text
    }

    @JvmStatic
    fun quoteString(str: String?): String {
        val buf = StringBuilder()
        // Null input yields an empty string, not a quoted one.
        if (str != null) {
            var quoteStart = str
            quoteStart = removeTrailingChars(quoteStart, "\"")
            quoteStart = removeBeginningChars(quoteStart, "\"")
            buf.append("\"")
            buf.append(quoteStart)
            buf.append("\"")
        }
        return buf.toString()
    }

    private fun removeTrailingChars(string: String, toBeRemoved: String): String {
        return if (string.endsWith(toBeRemoved)) {
            val newString = string.substring(0, string.length - 1)
            removeTrailingChars(newString, toBeRemoved)
        } else {
            string
        }
    }

    private fun removeBeginningChars(string: String, toBeRemoved: String): String {
        return if (string.startsWith(toBeRemoved)) {
            removeBeginningChars(string.substring(1), toBeRemoved)
        } else string
    }
}
