/*
 * Runs security-push subscription and unsubscription for an account on background coroutines.
 * Subscriptions that preferences already mark as registered are skipped. For each subtype,
 * subscribing checks SecurityPushPreferences, calls the module adapter and records the
 * registration only after the adapter reports success. A false result is thrown so that both
 * failure kinds share one error path: network failures are only logged as warnings, and other
 * failures are also sent to the tracker. Calls return at once, and the work finishes later.
 */
package com.meltarix.portal.android.securityverification.subscriber

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Decorator for `subscribeSecurityPushes()` and `unsubscribeSecurityPushes()` provided by
 * [SecurityVerificationModuleAdapter] to facilitate the prevention of duplicate requests.
 */
class SecurityPushSubscriber(
    private val backgroundDispatcher: CoroutineContext,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val securityPushPreferences: SecurityPushPreferences,
    private val tracker: Tracker
) : CoroutineScope {

    /**
     * The getter builds a new Job on every read, so each launch gets its own parent job. One
     * failed request does not cancel the others, and no shared job exists to cancel all pending
     * requests.
     */
    override val coroutineContext: CoroutineContext
        get() = backgroundDispatcher + Job()

    fun subscribeForSecurityPushes(accountId: AccountId) {
        // The suspicious-login subtype is always attempted, and the unverified-login subtype only
        // when the login verification feature is available.
        subscribeByType(accountId, SecuritySubtype.SUSPICIOUS_LOGIN)
        if (securityVerificationModuleAdapter.isLoginVerificationFeatureAvailable()) {
            Timber.d("Subscribe for Unverified login pushes")

            subscribeByType(accountId, SecuritySubtype.UNVERIFIED_LOGIN)
        }
    }

    fun unsubscribeForSecurityPushes(accountId: AccountId) {
        // No preference check is made here, so every call reaches the adapter.
        launch {
            try {
                val isUnsubscribed = securityVerificationModuleAdapter.unsubscribeSecurityPushes(accountId)
                if (!isUnsubscribed) throw RuntimeException()
            } catch (exception: Exception) {
                when {
                    // && binds tighter than ||, so this matches a plain IOException or a
                    // RequestException that wraps one. Either counts as a network error and is not
                    // tracked.
                    exception is IOException ||
                        exception is RequestException && exception.innerException is IOException -> {
                        Timber.w(exception, "Network error when unsubscribing for security pushes")
                    }
                    else -> {
                        Timber.e(exception, "Exception when unsubscribing for security pushes")
                        // The adapter call is not tied to one subtype, so one error event is sent
                        // for each of the two push UI-variant labels.
                        tracker.callTracker(
                            accountId.databaseId, TrackerSections.ERROR_UNSUBSCRIPTION,
                            TrackerSections.LABEL_UI_VARIANT_SUSPICIOUS_LOGIN
                        )
                        tracker.callTracker(
                            accountId.databaseId, TrackerSections.ERROR_UNSUBSCRIPTION,
                            TrackerSections.LABEL_UI_VARIANT_LOGIN_VERIFICATION_WITH_PUSH
                        )
                    }
                }
            }
        }
    }

    private fun subscribeByType(accountId: AccountId, securitySubtype: SecuritySubtype) {
        // Per subtype and account UUID, preferences decide whether a request is needed, which
        // keeps repeat calls from subscribing again.
        val needsToBeRegisted = securityPushPreferences
            .needsToBeRegistered(securitySubtype, accountId.uuid)

        if (needsToBeRegisted) {
            launch {
                try {
                    val isSubscribed = securityVerificationModuleAdapter
                        .subscribeSecurityPushes(accountId, securitySubtype)
                    if (!isSubscribed) throw RuntimeException()
                    // Stored only after success. If the call throws or returns false, nothing is
                    // saved and the next call retries.
                    securityPushPreferences.saveRegisterData(accountId.uuid, securitySubtype)
                } catch (exception: Exception) {
                    when {
                        exception is IOException ||
                            exception is RequestException && exception.innerException is IOException -> {
                            Timber.w(exception, "Network error when subscribing for security pushes")
                        }
                        else -> {
                            Timber.e(exception, "Exception when subscribing for security pushes")
                            // Only the failing subtype's own label is tracked.
                            tracker.callTracker(
                                accountId.databaseId, TrackerSections.ERROR_SUBSCRIPTION,
                                securitySubtype.trackingLabel()
                            )
                        }
                    }
                }
            }
        }
    }
}
