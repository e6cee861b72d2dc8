/*
 * Turns RFC 822 address strings into Address values and back, using the tokenizer wrapper to split
 * input and the atom quoter for display names. parseUnencoded keeps every token with a non-blank
 * address, while parse keeps only the first token. parseToString rebuilds either "name <address>"
 * or the bare address.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import android.text.util.Rfc822Token
import java.util.Locale

class AddressParser(
    private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper,
    private val atomQuoter: AtomQuoter
) {

    fun parseUnencoded(addresses: String?, useLowercase: Boolean = true): List<Address> {
        if (addresses == null || addresses.isBlank()) {
            return emptyList()
        }

        return rfc822TokenizerWrapper.tokenize(addresses)
            .filter {
                // Tokens whose address is null or blank are dropped.
                it.address != null && it.address.isNotBlank()
            }.map {
                var personal = it.name
                val emailAddress = it.address
                if (emailAddress == personal) { // Prevent 'user@server.com <user@server.com>'
                    personal = ""
                }
                // Locale.US keeps lowercasing independent of the device locale, for example
                // avoiding the Turkish dotless i.
                val address = if (useLowercase) {
                    emailAddress.lowercase(Locale.US)
                } else {
                    emailAddress
                }
                Address(
                    address = address,
                    personal = personal ?: ""
                )
            }
    }

    fun parseToString(address: Address?): String? {
        return address?.run {
            if (personal.isNullOrBlank()) {
                this.address
            } else {
                "${atomQuoter.quoteAtoms(personal)} <${this.address}>"
            }
        }
    }

    fun parseToString(address: String, name: String): String? {
        return parseToString(parse(address, name))
    }

    fun parse(address: String, personal: String): Address? {
        val tokens = rfc822TokenizerWrapper.tokenize(address)
        if (tokens.isEmpty()) {
            return null
        }

        val token = tokens[0]
        val emailAddress = token.address
        var name = token.name
        if (name.isNullOrBlank()) {
            // The caller's personal name is used only when the first token carries no name of its
            // own.
            name = personal
        }
        return Address(emailAddress, name)
    }

    fun areAddressesTheSame(address1: String, address2: String): Boolean {
        return parseUnencoded(address1, false).map { it.address } == parseUnencoded(address2, false).map { it.address }
    }
}
