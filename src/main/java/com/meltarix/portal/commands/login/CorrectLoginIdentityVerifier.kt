package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/**
 * Verifying that the user has logged in with authentic credentials.
 *
 * This class is trying to get the server side identities for the given account.
 * When the account's email does not match the returned identity list an exception is thrown.
 * Or when communication fails an exception is thrown.
 */
class CorrectLoginIdentityVerifier(
        private val mailCommunicatorProvider: MailCommunicatorProvider,
        private val oAuth2LoginController: OAuth2LoginController) {

    private val accountManager: AccountManager by lazy { AccountModule.getAccountInjectionComponent().provideAccountManager() }
    /**
     * Do the login check.
     *
     * @param account account that was provided during initial setup
     * @throws AutomaticAccountSetupException if account is not successfully validated
     */
    @Throws(AutomaticAccountSetupException::class, RequestException::class)
    fun verifyCorrectIdentity(account: Account) {
        val prefs = account.toAccountId()
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(prefs)
        val response = mailCommunicator.getServerSideIdentities()
        if (!response.isSuccessful) {
            cleanUp(mailCommunicator, account)
            throw AutomaticAccountSetupException(1)
        }
        Timber.i("Identities%s", response.body())
        if (response.body()?.addressList?.any { account.email.equals(it.address, true) } != true) {
            cleanUp(mailCommunicator, account)
            throw AutomaticAccountSetupException(9)
        }
    }

    private fun cleanUp(mailCommunicator: MailCommunicator, account: Account) {
        oAuth2LoginController.deleteRefreshToken(account)
        mailCommunicator.invalidateAccessTokens()
        val accountId = AccountId(account.uuid, account.id)
        accountManager.setDataToAndroidAccount(accountId, "refresh_token", "cleared_token")
    }
}
