/*
 * Quotes a display name only when it contains a character outside the allowed atom set, where
 * whitespace also counts as allowed. Otherwise the text is returned unchanged.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import java.util.regex.Pattern

class AtomQuoter {

    // allows whitespaces too
    private val ATOM = Pattern.compile("^(?:[a-zA-Z0-9!#\$%&'*+\\-/=?^_`{|}~]|\\s)+$")

    fun quoteAtoms(text: String): String {
        // Empty text fails the pattern because the pattern needs at least one character, so it
        // comes back as a pair of quote marks.
        return if (!ATOM.matcher(text).matches()) {
            quoteString(text)
        } else {
            text
        }
    }

    private fun quoteString(text: String): String {
        val ret = StringBuilder()

        // Every leading and trailing double quote is stripped before wrapping, so an already
        // quoted "Doe, Jane" is not quoted twice.
        val unquotedTrailing = removeTrailingChars(text, "\"")
        val unquotedLeadingTrailing = removeBeginningChars(unquotedTrailing, "\"")
        ret.append("\"")
        ret.append(unquotedLeadingTrailing)
        ret.append("\"")
        return ret.toString()
    }

    private fun removeTrailingChars(text: String, toBeRemoved: String): String {
        return if (text.endsWith(toBeRemoved)) {
            // Each recursive call drops one character and stops at the first character that is not
            // a quote.
            removeTrailingChars(text.dropLast(1), toBeRemoved)
        } else {
            text
        }
    }

    private fun removeBeginningChars(text: String, toBeRemoved: String): String {
        return if (text.startsWith(toBeRemoved)) {
            removeBeginningChars(text.drop(1), toBeRemoved)
        } else {
            text
        }
    }

}
