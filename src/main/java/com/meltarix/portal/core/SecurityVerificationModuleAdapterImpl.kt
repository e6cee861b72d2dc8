package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.push.MailFirebaseMessagingService
import com.meltarix.portal.ui.HostActivity
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber
import java.net.HttpURLConnection
import javax.inject.Named
import kotlin.time.Duration

/**
 * What the security verification module needs from the mail app: the REST communicator of an
 * account, the (un)subscription of this device's push receiver for security pushes, the feature
 * switches and the change-password page (an OTT jump carrying the confirmation process).
 */
class SecurityVerificationModuleAdapterImpl(
    private val context: Context,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val accountManager: Lazy<AccountManager>,
    @Named("nonRedirect") private val okHttpClient: OkHttpClient,
    private val featureManager: FeatureManager,
    private val clientConfirmationPromptConfigBlock: ClientConfirmationPromptConfigBlock
) : SecurityVerificationModuleAdapter {

    override fun getSecurityVerificationNetworkCommunicator(accountId: AccountId): SecurityVerificationCommunicator =
        mailCommunicatorProvider.getSecurityVerificationCommunicator(accountId)

    override suspend fun subscribeSecurityPushes(accountId: AccountId, securitySubtype: SecuritySubtype): Boolean =
        withContext(Dispatchers.IO) {
            val pushReceiverUrn = pushReceiverUrn() ?: return@withContext false
            try {
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)
                val response = when (securitySubtype) {
                    SecuritySubtype.SUSPICIOUS_LOGIN -> mailCommunicator.registerSuspiciousLoginSecurityPush(
                        SuspiciousLoginPushBody(accountId.uuid, pushReceiverUrn)
                    )
                    SecuritySubtype.UNVERIFIED_LOGIN -> mailCommunicator.registerUnverifiedLoginSecurityPush(
                        UnverifiedLoginObligationPushBody(accountId.uuid, pushReceiverUrn)
                    )
                }
                response.isSuccessful
            } catch (e: RequestException) {
                Timber.e(e, "Subscribing to security pushes failed")
                false
            }
        }

    override suspend fun unsubscribeSecurityPushes(accountId: AccountId): Boolean =
        withContext(Dispatchers.IO) {
            val pushReceiverUrn = pushReceiverUrn() ?: return@withContext false
            try {
                val response = mailCommunicatorProvider.getMailCommunicator(accountId)
                    .unregisterSecurityPush(pushReceiverUrn)
                response.isSuccessful || response.code() == HttpURLConnection.HTTP_NOT_FOUND
            } catch (e: RequestException) {
                Timber.e(e, "Unsubscribing from security pushes failed")
                false
            }
        }

    override fun getRequestTimeoutForClientConfirmationPrompt(): Duration =
        clientConfirmationPromptConfigBlock.getClientConfirmationPromptRequestTimeout()

    override fun isConfirmLoginObligationRequestEnabled(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.LOGIN_VERIFICATION_PROMPT)

    override fun isFcmTokenAvailable(): Boolean = !FirebasePushPreferences().pushToken.isNullOrEmpty()

    override fun goToMainActivity(activity: Activity) {
        activity.startActivity(
            Intent(activity, HostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

    override fun isLoginVerificationFeatureAvailable(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.LOGIN_VERIFICATION)

    /**
     * The change-password page, reached by a one-time-token jump that carries the confirmation
     * process; null when the account's mobile context names no such page.
     */
    @Throws(IllegalStateException::class, LoginException::class, RequestException::class)
    override suspend fun getChangePasswordUrl(account: Account2, confirmationId: String): String? =
        withContext(Dispatchers.IO) {
            val accountData = account.accountInterfaceJava
            val pacExposer = mailCommunicatorProvider.getMailCommunicator(account.accountId).requestPAC()
                ?: error("Mobile context not available")
            val serviceId = pacExposer.securityNotificationPasswordChangeServiceId ?: return@withContext null
            val loginUrl = accountData.getOTTLoginUrl() ?: error("Account has no OTT login url")
            val accessToken = AccessTokenProvider(
                android.accounts.AccountManager.get(context),
                accountData.getAndroidAccount(context)
            ).getOttAccessTokenAsync()
            OneTimeTokenProvider(OttClient.of(okHttpClient)).provideOttUrlAsync(
                OttRequest(
                    accessToken,
                    serviceId,
                    loginUrl,
                    accountData.brand,
                    confirmationId,
                    pacExposer.securityNotificationPasswordChangeUri
                )
            )
        }

    private fun pushReceiverUrn(): String? =
        FirebasePushPreferences().pushToken
            ?.takeIf { it.isNotEmpty() }
            ?.let { MailFirebaseMessagingService.FIREBASE_URN_PREFIX + it }
}
