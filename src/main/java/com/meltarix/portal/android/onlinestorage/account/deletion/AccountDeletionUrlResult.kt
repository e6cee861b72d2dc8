package com.meltarix.portal.android.onlinestorage.account.deletion

/**
 * The outcome of asking for the account deletion page: its address (already logged in through a
 * one-time token) or an error.
 */
sealed class AccountDeletionUrlResult {

    class Success(val accountDeletionUrl: String) : AccountDeletionUrlResult()

    object Error : AccountDeletionUrlResult()
}
