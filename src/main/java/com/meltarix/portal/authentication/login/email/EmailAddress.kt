/*
 * Holds an address as local and domain parts, rejoined with @.
 */
package com.meltarix.portal.authentication.login.email

data class EmailAddress(val local: String, val domain: String) {

    constructor(list: List<String>) : this(
        local = list.getOrElse(0) { "" },
        domain = list.getOrElse(1) { "" }
    )

    /**
     * Splits at the first @ only, so "a@b@c" keeps "b@c" as the domain.
     */
    constructor(emailAddress: String) : this(emailAddress.split("@", limit = 2))

    override fun toString(): String = "$local@$domain"

    fun toArray(): Array<String> = arrayOf(local, domain)
}
