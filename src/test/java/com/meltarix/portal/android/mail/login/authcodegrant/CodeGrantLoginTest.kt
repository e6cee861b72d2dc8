package com.meltarix.portal.android.mail.login.authcodegrant

import android.accounts.AccountManager
import android.app.NotificationManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class CodeGrantLoginTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = host.close()

    /** The code grant screen as the web view drives it: the page at [url] answers with the redirect. */
    private fun loginThroughScreen(activity: CodeGrantActivity) {
        val authorizationUrl = SignedIn.await {
            activity.viewModel.state.value.url?.takeIf { it.contains("/oauth2/authorize") }
        }
        // the login page answers with the redirect; the screen's web view hands it on to the app
        CodeGrantActivityOnCreateClosure1x1x2x1x2(activity)(SignedIn.loginPage(authorizationUrl))
    }

    @Test
    fun newLoginWithCodeGrantStoresTheAccount() {
        // Job: log in / add an account: the code grant login screen, from brand detection to the stored account.
        val servers = SignedIn.mount(host)
        servers.oauth2.addUser(SignedIn.EMAIL, SignedIn.PASSWORD)
        servers.accountInfo.addresses.add(arrayOf(SignedIn.EMAIL, "Alice"))
        val activity = Robolectric.buildActivity(
            CodeGrantActivity::class.java, CodeGrantActivity.getNewLoginIntent(app, Source.values()[0])
        ).setup().get()

        // the brand detection page reports the address the user typed and its brand
        activity.initChimeraUiCallback().startCodeGrantCallback(SignedIn.EMAIL, SignedIn.BRAND)
        loginThroughScreen(activity)

        val account = SignedIn.await(60_000) {
            AccountModule.getAccountInjectionComponent().provideAccountManager().getAccounts().singleOrNull()
        }
        assertEquals(SignedIn.EMAIL, account.email)
        val androidAccount = AccountManager.get(app).accounts.single()
        assertNotNull(AccountManager.get(app).getUserData(androidAccount, "refresh_token"))
        assertEquals(1, servers.oauth2.refreshTokenCount(SignedIn.EMAIL))
    }

    @Test
    fun refusedLoginAsksForThePasswordAndReloginRestoresAccess() {
        // Job: re-enter password: the server refuses the account's tokens, the app asks to log in again, relogin.
        val servers = SignedIn.mount(host)
        val account = SignedIn.signIn(servers)
        val communicator = ComponentProvider.getApplicationComponent().mailCommunicatorProvider
            .getMailCommunicator(account.accountId)
        servers.oauth2.revokeAll(SignedIn.EMAIL)

        assertThrows(LoginException::class.java) { SignedIn.offMain { communicator.requestPAC(true) } }
        // the app asks, by a notification, to enter the password again
        SignedIn.await {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull {
                shadowOf(it.contentIntent).savedIntent.component?.className == EnterPasswordActivity::class.java.name
            }
        }

        val oldToken = AccountManager.get(app).getUserData(AccountManager.get(app).accounts.single(), "refresh_token")
        val activity = Robolectric.buildActivity(
            CodeGrantActivity::class.java, CodeGrantActivity.getReLoginIntent(app, SignedIn.EMAIL, SignedIn.BRAND)
        ).setup().get()
        loginThroughScreen(activity)

        SignedIn.await(60_000) {
            AccountManager.get(app).getUserData(AccountManager.get(app).accounts.single(), "refresh_token")
                .takeIf { it != oldToken }
        }
        assertNotNull(SignedIn.offMain { communicator.requestPAC(true) }?.mailServiceBaseUri)
    }
}
