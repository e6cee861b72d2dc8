package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences

/**
 * Queries consent status.
 */
class ConsentStatusProvider(
    private val preferences: Preferences,
    private val consentStorage: ConsentStorage,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    /**
     * Check of any of flags are opted out.
     */
    fun isAnyFlagOptedOut(accountUuid: String?, vararg flags: TracoFlag): Boolean = when {
        // A null account counts as opted out, so callers fall back to the restrictive answer.
        accountUuid != null -> tracoUserConsentStorage.isAnyFlagOptedOut(accountUuid, *flags)
        else -> true
    }

    /**
     * Check if all of flags are opted in.
     */
    fun areAllFlagsOptedIn(accountUuid: String?, vararg flags: TracoFlag): Boolean = when {
        // A null account is never treated as opted in.
        accountUuid != null -> tracoUserConsentStorage.areFlagsOptedIn(accountUuid, *flags)
        else -> false
    }

    /**
     * Check of any of flags are opted out, then return as an Int to use as boolean value.
     */
    fun isAnyFlagOptedOutInt(accountUuid: String?, vararg flags: TracoFlag): Int = when {
        // A null account yields 1, matching the opted-out default of isAnyFlagOptedOut.
        accountUuid != null -> tracoUserConsentStorage.getFlagsOptedOutInt(accountUuid, *flags)
        else -> 1
    }

    /**
     * Checks if any user has any of the specified [flags] opted out.
     * Returns true as well when there are no accounts.
     */
    fun hasAnyUserOptedOut(vararg flags: TracoFlag): Boolean {
        val accounts = preferences.availableAccounts

        // No accounts is treated like an opt-out, so nothing personalized runs before a login.
        if (accounts.isEmpty()) return true

        for (account in accounts) {
            // Stops at the first account with any listed flag opted out; one such account decides
            // the result.
            if (tracoUserConsentStorage.isAnyFlagOptedOut(account.uuid, *flags)) return true
        }

        return false
    }

    /**
     * Checks if any user has any of the specified [flags] opted out, returned as an Int.
     */
    fun hasAnyUserOptedOutInt(vararg flags: TracoFlag): Int =
        if (hasAnyUserOptedOut(*flags)) 1 else 0

    /**
     * The default -1 makes ConsentStorage fall back to the default account.
     */
    fun getTcString(accountId: Long = -1) = consentStorage.getTcString(accountId)

    fun getAcString(accountId: Long = -1) = consentStorage.getAcString(accountId)
}
