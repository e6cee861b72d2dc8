package com.meltarix.portal.android.onlinestorage.push

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

class CloudPush(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val cloudPushRequestHandler: CloudPushRequestHandler,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val cloudPushPreferences: CloudPushPreferences,
    private val currentTime: CurrentTime,
    private val hostApi: HostApi
) {

    /**
     * Captured once at construction; updatePushSubscriptionIfNeeded compares against it, so a
     * toggle back to this value causes no network call.
     */
    private val initialPushState: Boolean = appSettingsPreferences.pushEnabled

    /**
     * Register all accounts for push.
     * If an account was registered already, the registration will be skipped, if:
     *      1. The registration is not older than REGISTRATION_EXPIRATION_THRESHOLD, AND
     *      2. The push token remains the same.
     *
     * If the token is different, then the accounts are re - registered regardless of the timestamps.
     *
     * @param token (FCM token that is sent to the backend)
     */
    @SuppressLint("CheckResult")
    fun registerAccountsForPush(token: String) {
        val registerTaskForPush = Completable.fromAction {
            // With a 3-day threshold, a registration made 2 days ago is still fresh and skipped;
            // one made 4 days ago is redone.
            val registrationExpirationCutOffTime =
                currentTime.millis - REGISTRATION_EXPIRATION_THRESHOLD
            val previouslyRegisteredToken = cloudPushPreferences.getPushToken()

            // An account that was never registered reads timestamp 0, so it is always below the
            // cutoff and gets registered.
            for (account in onlineStorageAccountManager.listOfAccounts) {
                // Skip the registration of an account:
                // If the registration is not older than REGISTRATION_EXPIRATION_THRESHOLD AND
                // if the push token has not changed
                if (cloudPushPreferences.getPushRegistrationTimestampForAccount(account.accountId) >=
                    registrationExpirationCutOffTime &&
                    token == previouslyRegisteredToken
                ) {
                    continue
                }

                // A failure from register ends the loop; accounts after it keep their old
                // timestamps and the token is not saved, so the next call retries them.
                Timber.i("Setting up pushers for account %s", account.loginName)
                // Register
                cloudPushRequestHandler.register(account, token)
                // Now set the timestamp for the account
                cloudPushPreferences.setPushRegistrationTimestampForAccount(
                    account.accountId,
                    currentTime.millis
                )
            }

            // The token is saved only after all accounts are registered, so a changed token forces
            // re-registration of every account until the loop completes.
            if (token != previouslyRegisteredToken) {
                // Finally, update the token
                cloudPushPreferences.setPushToken(token)
            }
        }.subscribeOn(Schedulers.io())

        registerTaskForPush.subscribe({
            Timber.i("FCM Token registration successful!")
        }, { error ->
            CrashInfo.submitHandledCrash(error, "FCM_registration_failure")
            Timber.e(error, "FCM Token registration failed!")
        })
    }

    /**
     * Unregister all accounts from push.
     */
    @SuppressLint("CheckResult")
    private fun unregisterAllAccountsFromPush(registrationToken: String) {
        val unregisterTaskForPush = Completable.fromAction {
            for (account in onlineStorageAccountManager.listOfAccounts) {
                unregisterAccountFromPush(registrationToken, account)
            }
            // Clearing drops the stored token and all timestamps, so the next registration
            // registers every account again.
            cloudPushPreferences.clearPrefs()
        }.subscribeOn(Schedulers.io())

        unregisterTaskForPush.subscribe({
            Timber.i("Unregistering FCM Token  successful!")
        }, { error ->
            Timber.e(error, "Unregistering FCM Token failed!")
        })
    }

    fun unregisterAccountFromPush(registrationToken: String, account: OnlineStorageAccount): Boolean {
        return cloudPushRequestHandler.unregister(account, registrationToken)
    }

    fun isPushEnabled(): Boolean =
        appSettingsPreferences.pushEnabled

    fun setPushEnabled(enabled: Boolean) {
        appSettingsPreferences.setPushEnabled(enabled)
    }

    fun updatePushSubscriptionIfNeeded() {
        // Acts only when the setting differs from its value at construction time.
        if (initialPushState != isPushEnabled()) {
            if (isPushEnabled()) {
                hostApi.requestFirebaseInitialization()
            } else {
                // The current token is fetched first because unregistering needs it before the
                // instance id is removed.
                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                    unregisterAllAccountsFromPush(it)
                    hostApi.requestInstanceIdRemoval()
                }
            }
        }
    }

    companion object {
        private val REGISTRATION_EXPIRATION_THRESHOLD = TimeUnit.DAYS.toMillis(3)
    }
}
