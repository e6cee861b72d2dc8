/*
 * Produces a new account id one above the largest stored id, or 1 when no accounts exist, with the
 * lock serialising callers of this instance.
 */
package com.meltarix.portal.account

class AccountIdProvider {

    private val lock = Object()

    fun getNextLongAccountId(preferences: Preferences): Long {
        synchronized(lock) {
            val maxAccountId = preferences.accounts
                    .map { account -> account.id }
                    .maxOrNull()
            return if (maxAccountId != null) {
                // Example: stored ids 1, 4 and 2 give 5.
                maxAccountId + 1
            } else {
                1L
            }
        }
    }
}
