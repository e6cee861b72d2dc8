/*
 * Declares what the security verification feature needs from its host app: a network communicator
 * per account, subscribing an account to security pushes for a subtype and unsubscribing it,
 * feature switches and FCM token availability, the timeout for the confirmation prompt request,
 * navigation to the main activity and fetching a change-password URL.
 */
package com.meltarix.portal.android.securityverification

import android.app.Activity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import kotlin.time.Duration

interface SecurityVerificationModuleAdapter {

    fun getSecurityVerificationNetworkCommunicator(accountId: AccountId): SecurityVerificationCommunicator

    suspend fun subscribeSecurityPushes(accountId: AccountId, securitySubtype: SecuritySubtype): Boolean

    suspend fun unsubscribeSecurityPushes(accountId: AccountId): Boolean

    fun getRequestTimeoutForClientConfirmationPrompt(): Duration

    fun isConfirmLoginObligationRequestEnabled(): Boolean

    fun isFcmTokenAvailable(): Boolean

    fun goToMainActivity(activity: Activity)

    fun isLoginVerificationFeatureAvailable(): Boolean

    /**
     * Callers must handle IllegalStateException, LoginException and RequestException, and also a
     * null result when no URL comes back.
     */
    @Throws(IllegalStateException::class, LoginException::class, RequestException::class)
    suspend fun getChangePasswordUrl(account: Account2, confirmationId: String): String?
}
