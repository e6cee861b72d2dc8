/*
 * Wraps an AccountInterfaceJava and turns its raw fields into typed properties that are recomputed
 * on every read: the id pair becomes an AccountId, the brand int becomes an AccountBrand, and
 * capabilities are derived from email, brand and country.
 */
package com.meltarix.portal.android.mail.account.data

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Just a wrapper type of the future account type.
 */
class Account2
constructor(val accountInterfaceJava: AccountInterfaceJava) {

    // A new AccountId is built on each read, and its init throws if the uuid is empty.
    val accountId: AccountId
        get() = AccountId(accountInterfaceJava.uuid, accountInterfaceJava.id)

    val number: Int
        get() = accountInterfaceJava.accountNumber

    val email: String?
        get() = accountInterfaceJava.email

    val brand: AccountBrand
        get() = AccountBrand.getFromInt(accountInterfaceJava.brand)

    val capabilities: AccountCapabilities
        get() = AccountCapabilities(email, brand, countryCodeIso)

    val loginName: String
        get() = accountInterfaceJava.loginName

    val countryCodeIso: String
        get() = accountInterfaceJava.countryCodeIso
}
