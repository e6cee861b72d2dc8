package com.meltarix.portal.mail.maillist.helper

import javax.inject.Inject

/**
 * Instance access to Address parsing, so that users can be given a replacement in tests.
 */
class AddressWrapper @Inject constructor() {

    fun parseUnencoded(addressList: String?): Array<Address> = Address.parseUnencoded(addressList)

    /**
     * The display names of the addresses, joined by ", "; an address without a name shows as the
     * address itself.
     */
    fun getFriendlyNames(addresses: List<String>): String =
        addresses.flatMap { Address.parseUnencoded(it).asList() }
            .joinToString(", ") { address -> address.personal ?: address.address }
}
