package com.meltarix.portal.authentication.authenticator

import android.accounts.AccountManager
import android.os.Bundle
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer

/** The OAuth2 rules of the login: the code grant's checks and the access token refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class AuthenticatorTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()
    private val servers = SignedIn.mount(host)

    @After
    fun tearDown() = host.close()

    @Test
    fun refreshTokenGivesAccessTokensOfTheScopeUntilRevoked() {
        SignedIn.signIn(servers)
        val androidAccount = AccountManager.get(app).accounts.single()
        val scope = MobileContextServer.scopeOf("mailInfo")

        val bundle = Authenticator(app).getAuthToken(null, androidAccount, scope, Bundle())
        val token = bundle.getString(AccountManager.KEY_AUTHTOKEN)
        assertEquals(SignedIn.EMAIL, servers.oauth2.userOf("Bearer $token", scope))
        assertNull(servers.oauth2.userOf("Bearer $token", MobileContextServer.CONTEXT_SCOPE))
        assertTrue(bundle.getLong("android.accounts.expiry") > System.currentTimeMillis())

        servers.oauth2.revokeAll(SignedIn.EMAIL)
        val refused = Authenticator(app).getAuthToken(null, androidAccount, scope, Bundle())
        assertNull(refused.getString(AccountManager.KEY_AUTHTOKEN))
        assertNotNull(refused.getParcelable<android.content.Intent>(AccountManager.KEY_INTENT))
    }

    @Test
    fun codeGrantRefusesForeignRedirectsAndReusedCodes() {
        servers.oauth2.addUser(SignedIn.EMAIL, SignedIn.PASSWORD)
        servers.accountInfo.addresses.add(arrayOf(SignedIn.EMAIL, "Alice"))
        val useCase = AuthenticationModule.getAuthenticationComponent().provideLoginWithCodeGrantUseCase()
        val url = runBlocking { useCase.createLoginUrl(LoginName.of(SignedIn.EMAIL, AppBrand.GMX), SignedIn.BRAND) }
        val redirect = SignedIn.loginPage(url)

        // a redirect that doesn't answer this request (other state) or carries an error
        assertThrows(AuthorizationCodeGrantException::class.java) {
            SignedIn.offMain { useCase.confirmLogin(redirect.replace(Regex("state=[^&]+"), "state=other")) }
        }
        val denied = SignedIn.loginPage(url.replace("login_hint=alice", "login_hint=mallory"))
        assertTrue(denied.contains("error=access_denied"))
        assertThrows(AuthorizationCodeGrantException::class.java) { SignedIn.offMain { useCase.confirmLogin(denied) } }

        // a code the server didn't issue: refused as wrong credentials, no account is kept
        val forged = assertThrows(AutomaticAccountSetupException::class.java) {
            SignedIn.offMain { useCase.confirmLogin(redirect.replace(Regex("code=[^&]+"), "code=forged")) }
        }
        assertEquals(0, forged.errorType)
        assertTrue(AccountModule.getAccountInjectionComponent().provideAccountManager().getAccounts().isEmpty())

        SignedIn.offMain { useCase.confirmLogin(redirect) }
        // the same code a second time: the account exists already
        val again = assertThrows(AutomaticAccountSetupException::class.java) { SignedIn.offMain { useCase.confirmLogin(redirect) } }
        assertEquals(AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS, again.errorType)
        assertEquals(1, servers.oauth2.refreshTokenCount(SignedIn.EMAIL))
    }
}
