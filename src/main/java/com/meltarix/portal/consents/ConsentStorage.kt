package com.meltarix.portal.consents

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.network.responses.TracoResponse
import dagger.Lazy
import dagger.Reusable
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Stores the tcString and acString in our account management and for Google.
 */
@Reusable
class ConsentStorage(
    private val preferences: Preferences,
    private val googleConsentStorage: GoogleConsentStorage,
    private val reachTracker: Lazy<ReachTracker>,
    private val mailApplication: MailApplication,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    /**
     * Scope for the background work in setReachTrackingConsentValue.
     */
    private val customScope = CustomScope()

    fun persistTracoConsent(accountId: Long, tracoResponse: TracoResponse) {
        Timber.v("persistTracoConsent for $accountId: $tracoResponse")

        // An unknown accountId skips the account update but can still reach the Google check
        // below.
        val account = preferences.getAccount(accountId)
        if (account != null) {
            account.tcString = tracoResponse.tcString
            account.acString = tracoResponse.acString
            account.save(preferences)
        }

        // Only store in Google if the current active account matches the requested accountId
        val activeAccount = preferences.getAccount(preferences.lastEnteredAccountId) ?: preferences.defaultAccount
        // Google keys hold one global value, so only the active account may overwrite them; a
        // response for a background account must not replace them.
        if (activeAccount != null && activeAccount.id == accountId) {
            Timber.v("Use TC/AC string for Google Ads after receiving TraCo response for ${activeAccount.loginName}")
            googleConsentStorage.persistAcString(tracoResponse.acString)
            googleConsentStorage.persistTcString(tracoResponse.tcString)
            // Static IABTCF values are written only here, after a TraCo response, not when
            // switching accounts.
            googleConsentStorage.persistAdditionalStaticValues()
            setReachTrackingOptOutValue(activeAccount.uuid)
        }
    }

    /**
     * Call on account switch so Google and reach tracking follow the newly active account's stored
     * strings.
     */
    fun updateActiveAccountConsentStorage(accountId: Long) {
        Timber.v("updateActiveAccountConsentStorage for $accountId")
        val account = preferences.getAccount(accountId)
        if (account != null) {
            Timber.v("Use TC/AC (${account.tcString}, ${account.acString}) string from ${account.loginName} for Google Ads")
            googleConsentStorage.persistAcString(account.acString)
            googleConsentStorage.persistTcString(account.tcString)
            setReachTrackingOptOutValue(account.uuid)
        }
    }

    /**
     * Sets the reach tracking consent value of the last opened account.
     */
    fun setReachTrackingConsentValue() {
        // Runs off the caller's thread on Dispatchers.Default and returns before the value is set.
        customScope.launch(Dispatchers.Default) {
            val lastOpenedAccount = preferences.getAccount(preferences.lastEnteredAccountId)
            if (lastOpenedAccount != null) {
                setReachTrackingOptOutValue(lastOpenedAccount.uuid)
            } else {
                // Without a last entered account the first available account stands in, which may
                // not match the one the user uses.
                setReachConsentForFirstAccount()
            }
        }
    }

    /**
     * Only works for the first account and therefore could be incorrect for other accounts.
     */
    private fun setReachConsentForFirstAccount() {
        // With no accounts nothing is set and the tracker keeps its previous value.
        if (preferences.availableAccounts.isNotEmpty()) {
            val defaultAccountUuid = preferences.availableAccounts.first().uuid
            setReachTrackingOptOutValue(defaultAccountUuid)
        }
    }

    private fun setReachTrackingOptOutValue(uuid: String) {
        // When the reach tracking feature flag is off, the tracker is never created through the
        // Lazy.
        if (mailApplication.resources.getBoolean(R.bool.feature_reach_tracking)) {
            val tracker = reachTracker.get()
            val permissionFlags = mailApplication.getReachTrackingPermissionFlags()
            // The tracker receives true when any permission flag is opted out for this account.
            tracker.setConsentValue(tracoUserConsentStorage.isAnyFlagOptedOut(uuid, *permissionFlags))
        }
    }

    /**
     * Returns the tcString for the given [accountId] or for the default account in case [accountId] is below zero.
     */
    fun getTcString(accountId: Long): String {
        // Any negative accountId, such as the -1 default, selects the default account.
        val account: Account? = if (accountId >= 0) {
            preferences.getAccount(accountId)
        } else {
            preferences.defaultAccount
        }
        // A missing account or string yields an empty string, never null.
        return account?.tcString ?: ""
    }

    /**
     * Returns the acString for the given [accountId] or for the default account in case [accountId] is below zero.
     */
    fun getAcString(accountId: Long): String {
        val account: Account? = if (accountId >= 0) {
            preferences.getAccount(accountId)
        } else {
            preferences.defaultAccount
        }
        // A missing account or string yields an empty string, never null.
        return account?.acString ?: ""
    }
}
