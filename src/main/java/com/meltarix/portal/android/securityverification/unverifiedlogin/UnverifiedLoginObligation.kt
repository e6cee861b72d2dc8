package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * @property accountId Account ID of targeted account
 * @property confirmationId Required confirmation secret.
 * @property source Source that initiated this obligation.
 */
data class UnverifiedLoginObligation(
        val accountId: AccountId,
        val confirmationId: String,
        val source: Source
) {
    /**
     * A blank secret throws IllegalArgumentException, so every constructed obligation has a
     * non-blank confirmation ID.
     */
    init {
        require(confirmationId.isNotBlank()) { "Confirmation ID cannot be empty/blank" }
    }
}
