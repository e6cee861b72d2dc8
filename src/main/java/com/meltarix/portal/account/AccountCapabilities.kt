/*
 * Answers per-account feature checks by loading the account from Preferences; an id with no stored
 * account gives false for both checks.
 */
package com.meltarix.portal.account

import dagger.Reusable

@Reusable
class AccountCapabilities(private val preferences: Preferences) {

    fun isTracoAvailable(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return account != null && account.brand != 3
    }

    fun isSecurityVerificationAvailable(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return account != null && (account.isGMXNet || account.isWEBDE)
    }
}
