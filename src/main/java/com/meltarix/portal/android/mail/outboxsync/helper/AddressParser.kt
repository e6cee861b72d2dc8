/*
 * Turns RFC 822 address strings into Address values and back again. The injected tokenizer splits
 * the input, and AtomQuoter quotes display names that contain characters outside the atom set.
 * parseUnencoded and areAddressesTheSame lowercase each address. parse keeps the tokenizer's
 * casing and uses only the first token.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import android.text.util.Rfc822Token
import java.util.Locale

class AddressParser (
        private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper,
        private val atomQuoter: AtomQuoter
    ) {

    fun parseUnencoded(addresses: String?): List<Address> {
        return when {
            addresses.isNullOrBlank() -> {
                emptyList()
            }
            else -> {
                val ret = mutableListOf<Address>()
                for (token: Rfc822Token in rfc822TokenizerWrapper.tokenize(addresses)) {
                    val address = token.address
                    // Tokens whose address is null or blank are skipped, so they never become
                    // empty entries.
                    if (address.isNullOrBlank()) {
                        continue
                    }
                    val name = if (address == token.name) "" else token.name
                    ret.add(Address(token.address?.lowercase(Locale.US), name ?: ""))
                }
                ret
            }
        }
    }

    fun parseToString(address: Address?): String? {
        return when {
            address == null -> {
                null
            }
            address.personal.isNullOrBlank() -> {
                address.address
            }
            else -> {
                atomQuoter.quoteAtoms(address.personal) +" <${address.address}>"
            }
        }
    }

    fun parseToString(address: String, name: String): String? = parseToString(parse(address, name))

    fun parse(address: String, personal: String): Address? {
        val parse = rfc822TokenizerWrapper.tokenize(address)
        return if (parse.isEmpty()) {
            null
        } else {
            val rfc822Token = parse[0]
            // The token's own name wins, and the personal argument is used only when that name is
            // null or blank.
            Address(parse[0].address, if (rfc822Token.name.isNullOrBlank()) personal else rfc822Token.name)
        }
    }

    fun areAddressesTheSame(address1: String, address2: String): Boolean {
        val parsed1 = parseUnencoded(address1).map { it.address }
        val parsed2 = parseUnencoded(address2).map { it.address }
        return parsed1 == parsed2
    }

}
