/*
 * Gives access to an account's store URI, which is nullable and can be read and written, and to
 * its login token, which is read-only and non-null.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class LegacyTokenDataStore(private val accountInterfaceJava: AccountInterfaceJava) {

    fun getStoreUri(): String? = accountInterfaceJava.storeUri

    fun setStoreUri(value: String?) {
        accountInterfaceJava.storeUri = value
    }

    fun getLoginToken(): String = accountInterfaceJava.loginToken
}
