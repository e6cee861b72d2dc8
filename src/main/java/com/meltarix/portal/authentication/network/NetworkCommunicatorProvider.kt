package com.meltarix.portal.authentication.network

import android.content.Context

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.authentication.di.AuthenticationScope

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

/**
 * One instance per authentication scope, shared by all accounts.
 */
@AuthenticationScope
class NetworkCommunicatorProvider
/**
 * Creates a [NetworkCommunicatorProvider].
 *
 * @param applicationContext    used to get an android account manager instance and access resources.
 * @param okHttpClient          used to execute the requests of the legacy UAS token login.
 * @param accountManager        used to look up accounts.
 * @param mobileContextListener used to propagate received [PacsAndResolver]s to the caller.
 * @param logoutListener        used to propagate account logout to the caller.
 */
(private val applicationContext: Context,
 private val okHttpClient: OkHttpClient,
 private val accountManager: AccountManager,
 private val mobileContextListener: Lazy<MobileContextListener>,
 private val logoutListener: LogoutListener) {
    // Communicators are cached per account for the lifetime of this scoped provider and never
    // evicted, so a later change of an account's authentication method is not picked up here.
    private val accountToNetworkCommunicator: MutableMap<AccountId, NetworkCommunicator> = ConcurrentHashMap()

    /**
     * Gets the [NetworkCommunicator] of the given account, creating it on first use.
     */
    fun getNetworkCommunicator(account: Account2): NetworkCommunicator {
        val accountId = account.accountId

        // getOrPut on a ConcurrentHashMap may run the initializer more than once under contention;
        // only one result is stored and returned, so creation must tolerate being discarded.
        return accountToNetworkCommunicator.getOrPut(accountId) {
            initializeNetworkCommunicator(account)
        }
    }

    /**
     * Gets the same instance of [NetworkCommunicator] as the method above, but it's using the accountId to get the account.
     */
    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(accountId: AccountId): NetworkCommunicator {
        // The account is looked up only on a cache miss, so AccountUnavailableException can only
        // be thrown for an account that has no cached communicator yet.
        return accountToNetworkCommunicator.getOrPut(accountId) {
            val account = accountManager.getAccount(accountId)
            initializeNetworkCommunicator(account)
        }
    }

    /**
     * Creates a NetworkCommunicator using OAuth2 or the legacy UAS token login,
     * depending on the authentication method of the given [Account2].
     */
    private fun initializeNetworkCommunicator(account: Account2): NetworkCommunicator {
        // Any method other than OAUTH2 falls through to the legacy UAS token login.
        return if (account.capabilities.authenticationMethod == AuthenticationMethod.OAUTH2) {
            createOauthNetworkCommunicator(account)
        } else {
            createLegacyNetworkCommunicator(account)
        }
    }

    private fun createOauthNetworkCommunicator(account: Account2): NetworkCommunicator {
        val androidAccountManager = android.accounts.AccountManager.get(applicationContext)
        val androidAccount = accountManager.getAndroidAccount(account.accountId)
        val accessTokenProvider = AccessTokenProvider(androidAccountManager, androidAccount)
        val credentialStore = OAuthCredentialStore()
        val mobileContextProvider = MobileContextProvider(applicationContext, accessTokenProvider)
        // The OAuth2 client factory is chosen by the account's brand value.
        val factory = JsonOAuth2ClientFactoryFactory(credentialStore, applicationContext.resources).oAuth2ClientFactory(account.brand.value)

        return NetworkCommunicator.createOAuth2NetworkCommunicator(
                accessTokenProvider,
                mobileContextProvider,
                factory,
                { pacsAndResolver -> mobileContextListener.get().onMobileContextReceived(account.accountId, pacsAndResolver, true) },
                { reason -> logoutListener.onLogoutReceived(account.accountId, reason) }
        )
    }

    private fun createLegacyNetworkCommunicator(account: Account2): NetworkCommunicator {
        val uiLoginUrl = String.format("https://%s/tokenlogin", account.accountInterfaceJava.uasHost)
        return NetworkCommunicator.createLegacyTokenNetworkCommunicator(
                UasAuthenticator(okHttpClient, account.accountInterfaceJava, uiLoginUrl, account.loginName, account.accountInterfaceJava.restServiceId),
                { pacsAndResolver -> mobileContextListener.get().onMobileContextReceived(account.accountId, pacsAndResolver, false) },
                { reason -> logoutListener.onLogoutReceived(account.accountId, reason) }
        )
    }

    interface MobileContextListener {
        fun onMobileContextReceived(accountId: AccountId, pacExposer: PacsAndResolver, isUsingOauth: Boolean)
    }

    interface LogoutListener {
        fun onLogoutReceived(accountId: AccountId, reason: Int)
    }
}
