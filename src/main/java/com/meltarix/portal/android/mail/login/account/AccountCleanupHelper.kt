/*
 * Removes every account in the system AccountManager whose type belongs to this app.
 */
package com.meltarix.portal.android.mail.login.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

class AccountCleanupHelper(context: Context) {

    private val context: Context = context

    private val packageName: String = context.applicationContext.packageName

    fun cleanupAccounts() {
        val accountManager = getAccountManager()

        accountManager?.run {
            accounts
                    .filter { it.type.intern() == "$packageName.ACCOUNT" }
                    .forEach { removeAccount(it, null, null, null) }
        }
    }

    private fun getAccountManager(): AccountManager? {
        return context.getSystemService(Context.ACCOUNT_SERVICE) as? AccountManager
    }
}
