/*
 * Sends login events to the tracker and picks the soft or hard section from the login type fixed
 * at construction. Selection and success events need an account set through setTrackingAccount
 * first; until then those calls track nothing and return null. Errors are tracked even without an
 * account, through the account-independent call.
 */
package com.meltarix.portal.android.mail.netid.tracking

import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.ui.LoginType
import com.meltarix.portal.android.mail.netid.ui.NetIdError
import com.meltarix.portal.android.mail.netid.ui.NetIdError.*
import com.meltarix.portal.android.mail.tracking.Tracker

class TrackerHelper(
    private val tracker: Tracker,
    private val loginType: LoginType
) {
    /**
     * Stays null until setTrackingAccount runs; each later call replaces it, so events carry the
     * id of the most recently set account.
     */
    private var trackingAccount: NetIdAccount? = null

    fun setTrackingAccount(account: NetIdAccount) {
        trackingAccount = account
    }

    /**
     * With no account set this tracks nothing and returns null; otherwise it returns the result of
     * callTracker.
     */
    fun trackAccountSelected() = trackingAccount?.let {
        tracker.callTracker(
            accountId = it.id,
            trackerSection = HARD_LOGIN_ACCOUNT_SELECT
        )
    }

    fun trackSuccess() = trackingAccount?.let {
        tracker.callTracker(
            accountId = it.id,
            trackerSection = when (loginType) {
                LoginType.SOFT_LOGIN -> SOFT_LOGIN_SUCCESS
                LoginType.HARD_LOGIN -> HARD_LOGIN_SUCCESS
            }
        )
    }

    fun trackError(netIdError: NetIdError) {
        val trackerSection = when (loginType) {
            LoginType.SOFT_LOGIN -> SOFT_LOGIN_ERROR
            LoginType.HARD_LOGIN -> HARD_LOGIN_ERROR
        }
        // This when has no else branch, so a new NetIdError entry will not compile until it gets a
        // name here; for example NETID_ERROR_TIMEOUT is sent as the label errtype=Timeout.
        val errorName = when (netIdError) {
            NETID_ERROR_CONNECTION -> "ConnectionError"
            NETID_ERROR_MISSING_REQUIRED_PARAMETERS -> "MissingParameters"
            NETID_ERROR_PACS_MISCONFIGURATION -> "PacsMisconfiguration"
            NETID_ERROR_SHARED_LOGIN_REQUEST -> "SharedLoginRequestFailed"
            NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED -> "SharedLoginRequestFailed_AccessDenied"
            NETID_ERROR_CLIENT_INFO_REQUEST -> "ClientInfoRequest"
            NETID_ERROR_CLIENT_INFO_ACCESS_DENIED -> "ClientInfoRequest_AccessDenied"
            NETID_ERROR_WEB_FLOW -> "WebviewError"
            NETID_NO_ACCOUNTS -> "NoSuitableAccounts"
            NETID_ERROR_TIMEOUT -> "Timeout"
            NETID_ERROR_USER_CANCELLED -> "Cancelled"
            NETID_ERROR_USER_INTERRUPTED -> "Interrupted"
            NETID_ERROR_UNKNOWN -> "Unknown"
            NETID_ERROR_FEATURE_DISABLED -> "FeatureDisabled"
            NETID_ERROR_INVALID_REDIRECT_URI -> "NoAppToHandleRedirectUri"
        }

        // When no account has been set, the error is still recorded, only without an account id,
        // unlike the success and selection events.
        trackingAccount?.let { account ->
            tracker.callTracker(
                accountId = account.id,
                trackerSection = trackerSection,
                label = "errtype=$errorName"
            )
        } ?: tracker.callAccountIndependentTracker(
            trackerSection = trackerSection,
            label = "errtype=$errorName"
        )
    }
}
