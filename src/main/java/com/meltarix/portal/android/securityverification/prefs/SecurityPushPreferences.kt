/*
 * Tracks, per account, whether security push subscriptions for suspicious and unverified logins
 * are registered and when each registration lapses, using a private SharedPreferences file.
 * saveRegisterData records a subscription with an expiry 55 days ahead. needsToBeRegistered
 * returns false when no FCM token is available; otherwise it returns true when the flag is missing
 * or the expiry has passed. Each value is stored under the account uuid prefixed to a fixed key,
 * which lets cleanAccountData remove an account's four entries when the account is cleaned.
 */
package com.meltarix.portal.android.securityverification.prefs

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.type.SecuritySubtype.SUSPICIOUS_LOGIN
import com.meltarix.portal.android.securityverification.type.SecuritySubtype.UNVERIFIED_LOGIN
import java.util.concurrent.TimeUnit

class SecurityPushPreferences(
    context: Context,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter
) : AccountDataHolder {

    private val securityPushPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(SECURITY_PUSHES_PREFS_NAME, MODE_PRIVATE)
    }

    /**
     * Removes all four per-account keys in one edit; other accounts' entries stay.
     */
    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val accountUuid = cleaningData.accountUuid
        securityPushPrefs.edit {
            remove(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED))
            remove(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
            remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED))
            remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
        }
    }

    private fun saveSuspiciousLoginRegisterData(accountUuid: String) {
        securityPushPrefs.edit {
            putBoolean(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED), true)
            // The expiry is absolute wall-clock time: a subscription saved at T expires at T +
            // 4,752,000,000 ms (55 days).
            val expiredTimeValue = System.currentTimeMillis() + SECURITY_PUSH_SUBSCRIPTION_LIFESPAN
            putLong(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME), expiredTimeValue)
        }
    }

    private fun saveUnverifiedLoginRegisterData(accountUuid: String) {
        securityPushPrefs.edit {
            putBoolean(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED), true)
            val expiredTimeValue = System.currentTimeMillis() + SECURITY_PUSH_SUBSCRIPTION_LIFESPAN
            putLong(
                getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME),
                expiredTimeValue
            )
        }
    }

    /**
     * For each subtype, the flag and the expiry are written together in a single edit block, so
     * both values are applied in the same change.
     */
    fun saveRegisterData(accountUuid: String, securitySubtype: SecuritySubtype) {
        when (securitySubtype) {
            SUSPICIOUS_LOGIN -> saveSuspiciousLoginRegisterData(accountUuid)
            UNVERIFIED_LOGIN -> saveUnverifiedLoginRegisterData(accountUuid)
            else -> {
                // nothing to do
            }
        }
    }

    fun needsToBeRegistered(securitySubtype: SecuritySubtype, accountUuid: String): Boolean {
        // Without an FCM token, registration is never requested, whatever the stored state.
        if (!securityVerificationModuleAdapter.isFcmTokenAvailable()) {
            return false
        }
        return when (securitySubtype) {
            SUSPICIOUS_LOGIN -> needsToBeRegisteredForSuspiciousLogin(accountUuid)
            UNVERIFIED_LOGIN -> needsToBeRegisteredForUnverifiedLogin(accountUuid)
        }
    }

    private fun needsToBeRegisteredForSuspiciousLogin(accountUuid: String): Boolean {
        val isSubscribed = securityPushPrefs.getBoolean(
            getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED),
            false
        )
        val subscriptionExpiredTime = securityPushPrefs.getLong(
            getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME),
            0L
        )
        // An account that was never registered reads the defaults false and 0L, so this returns
        // true. With an expiry of T+55d, a check at T+56d returns true because the expiry lies
        // before now, while a check at T+54d returns false.
        return !isSubscribed || subscriptionExpiredTime < System.currentTimeMillis()
    }

    private fun needsToBeRegisteredForUnverifiedLogin(accountUuid: String): Boolean {
        val isSubscribed = securityPushPrefs.getBoolean(
            getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED),
            false
        )
        val subscriptionExpiredTime = securityPushPrefs.getLong(
            getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME),
            0L
        )
        // Same rule as the suspicious login check, applied to the unverified login keys.
        return !isSubscribed || subscriptionExpiredTime < System.currentTimeMillis()
    }

    /**
     * For account "abc" and key_is_subscribed this yields abc_key_is_subscribed, which keeps
     * accounts apart within one file.
     */
    private fun getAccountBasedKey(accountUuid: String, keyName: String) = "${accountUuid}_$keyName"

    companion object {
        private const val SECURITY_PUSHES_PREFS_NAME = "security_pushes_prefs_name"
        /**
         * The suspicious login key strings name no subtype, unlike the unverified login ones.
         * Changing any key string leaves previously stored values unread, so affected accounts
         * look unregistered.
         */
        private const val KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED = "key_is_subscribed"
        private const val KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME = "key_subscription_expired_time"
        private const val KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED = "key_unverified_login_pushes_is_subscribed"
        private const val KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME =
            "key_unverified_login_pushes_subscription_expired_time"
        /**
         * 55 days, i.e. 4,752,000,000 ms, added to the save time to form the expiry.
         */
        private val SECURITY_PUSH_SUBSCRIPTION_LIFESPAN = TimeUnit.DAYS.toMillis(55)
    }
}
