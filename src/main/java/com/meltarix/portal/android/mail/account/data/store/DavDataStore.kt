/*
 * Exposes an account's contact and calendar sync flags. Both properties ask the account on every
 * access, and only the contact flag can be set here.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class DavDataStore(private val accountInterfaceJava: AccountInterfaceJava) {

    val canUseContactSync: Boolean
        get() = accountInterfaceJava.canUseContactSync()

    val canUseCalendarSync: Boolean
        get() = accountInterfaceJava.canUseCalendarSync()

    fun setCanUseContactSync(value: Boolean) {
        accountInterfaceJava.setCanUseContactSync(value)
    }
}
