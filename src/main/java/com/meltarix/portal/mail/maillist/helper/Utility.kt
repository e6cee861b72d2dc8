/*
 * Static helpers for the mail list: Base64 encoding and decoding of UTF-8 text, double-quoting
 * display text that is not made of plain atom characters, and checking whether a timestamp falls
 * on the current day. quoteAtoms decides whether quoting is needed and hands the work to
 * quoteString. quoteString strips any run of leading and trailing double quotes before wrapping
 * the text in exactly one pair. isDateToday reads and lazily refreshes a start-of-day value cached
 * in this object, shared by every caller.
 */
package com.meltarix.portal.mail.maillist.helper

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

import org.apache.commons.codec.binary.Base64

object Utility {

    const val ONE_DAY_IN_MS = 24 * 3600 * 1000L

    // Cached start of the current day; updated without synchronization
    private var todayStart: Long = 0

    /**
     * Matches text made only of atom characters or whitespace, so "John Doe" stays as it is, while
     * "Doe, John" fails on the comma and gets quoted.
     */
    private val ATOM = Pattern.compile("^(?:[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~]|\\s)+$")

    @JvmStatic
    fun arrayContains(array: Array<Any>, element: Any): Boolean = array.any { it == element }

    @JvmStatic
    fun base64Decode(encoded: String?): String? {
        return encoded?.let {
            val decoder = Base64()
            String(decoder.decode(it.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
        }
    }

    @JvmStatic
    fun base64Encode(s: String?): String? {
        return s?.let {
            val decoder = Base64()
            String(decoder.encode(it.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
        }
    }

    @JvmStatic
    fun quoteAtoms(text: String): String = if (!ATOM.matcher(text).matches()) quoteString(text) else text

    @JvmStatic
    fun quoteString(string: String?): String {
        val sb = StringBuilder()
        // A null input gives an empty string, not a pair of quotes. Example: "\"\"ab\"" loses its
        // trailing quote to give "\"\"ab", then both leading quotes to give "ab", and comes out as
        // "\"ab\"".
        string?.also {
            val noQuotesString = removeTrailingChars(it, "\"")
            val trimmedString = removeBeginningChars(noQuotesString, "\"")
            sb.append("\"")
                    .append(trimmedString)
                    .append("\"")
        }

        return sb.toString()
    }

    private fun removeTrailingChars(string: String, toBeRemoved: String): String =
            if (string.endsWith(toBeRemoved)) {
                removeTrailingChars(string.substring(0, string.length - 1), toBeRemoved)
            } else string

    private fun removeBeginningChars(string: String, toBeRemoved: String): String =
            if (string.startsWith(toBeRemoved)) {
                removeBeginningChars(string.substring(1), toBeRemoved)
            } else string

    @JvmStatic
    fun isDateToday(date: Long): Boolean {
        // The initial 0 forces the first call to compute the day start. After that it is
        // recomputed only once more than a full day has passed since the cached midnight.
        if (System.currentTimeMillis() - todayStart > ONE_DAY_IN_MS) {
            val today = GregorianCalendar()
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            todayStart = today.timeInMillis
        }
        return date > todayStart && date < todayStart + ONE_DAY_IN_MS
    }
}
