/*
 * Parses one RFC 822 address string into an address and an optional display name. It can format
 * the result back, either alone or as a comma-separated list.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.text.util.Rfc822Tokenizer
import timber.log.Timber

class Address(address: String?, personal: String? = null) {

    var address: String? = null

    private var personal: String? = null

    init {

        // Only the first token is used, so any further addresses in the string are dropped.
        val tokens = Rfc822Tokenizer.tokenize(address)

        if (tokens.isNotEmpty()) {
            val token = tokens[0]
            this.address = token.address
            // trims control characters and spaces, not only whitespace
            this.personal = if (!token.name.isNullOrEmpty()) token.name else if (personal != null) personal.trim { it <= ' ' } else null
        } else {
            // With no tokens, the raw inputs are kept as given and are not trimmed.
            Timber.e("Address tokenizing error error")
            this.address = address
            this.personal = personal
        }
    }

    override fun toString(): String {
        return if (personal != null) {
            // With display name P and address A, this yields quoteAtoms(P) followed by " <A>".
            QuoteUtility.quoteAtoms(personal!!) + " <$address>"
        } else {
            address ?: ""
        }
    }

    fun toFriendly(): CharSequence? = if (personal?.isNotEmpty() == true) personal else address

    companion object {
        @JvmStatic
        fun toString(array: Array<com.meltarix.portal.android.mail.mailsync.data.Address>?): String? {
            if (array == null) {
                return null
            }

            val sb = java.lang.StringBuilder()
            // Two entries join as "x, y". An empty array gives an empty string.
            for (i in array.indices) {
                sb.append(array[i])
                if (i < array.size - 1) {
                    sb.append(", ")
                }
            }
            return sb.toString()
        }
    }
}
