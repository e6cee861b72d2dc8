/*
 * Exposes the account's name, read from the account object on each access.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class PersonalDataStore(private val accountInterfaceJava: AccountInterfaceJava) {
    val name: String
        get() = accountInterfaceJava.name
}
