package com.meltarix.portal.android.mail.login.view

import android.accounts.AccountManager
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity
import de.web.mobile.android.mail.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost

/**
 * Log in with the password: the login the app's start leads to while the app's config hasn't switched the web login
 * on (no config document yet), through the app's password grant against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class PasswordLoginJobTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()
    private val servers = SignedIn.mount(host)
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { AppStatics.closeScreen(it) }
        host.close()
    }

    /** From the app's start to the password screen: the login screen's "log in" with no config document. */
    private fun passwordScreen(): LoginActivity {
        val start = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val webLogin = Robolectric.buildActivity(WebLoginMainActivity::class.java, shadowOf(start).nextStartedActivity)
            .also { screens += it }.setup().get()
        SignedIn.await { webLogin.viewModel.uiState.value.screen.takeIf { it == Screen.MAIN } }
        SignedIn.tapCompose(webLogin.window.decorView, app.getString(R.string.action_login).uppercase(Locale.ROOT))
        val next = SignedIn.await { shadowOf(webLogin).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).also { screens += it }.setup().get()
    }

    private fun logIn(screen: LoginActivity, email: String, password: String) {
        screen.findViewById<TextView>(R.id.loginEmailEditText).text = email
        screen.findViewById<TextView>(R.id.loginPasswordEditText).text = password
        screen.findViewById<View>(R.id.loginLoginButton).performClick()
    }

    @Test
    fun passwordLoginFromTheAppsStartStoresTheAccount() {
        // Job: log in / add an account: the app's start with no account, "log in", address and password, the stored account.
        servers.oauth2.addUser(SignedIn.EMAIL, SignedIn.PASSWORD)
        servers.accountInfo.addresses.add(arrayOf(SignedIn.EMAIL, "Alice"))

        val screen = passwordScreen()
        logIn(screen, SignedIn.EMAIL, SignedIn.PASSWORD)

        // once the login is done, the login wizard of the new account follows
        SignedIn.await(60_000) {
            generateSequence { shadowOf(screen).nextStartedActivity }
                .firstOrNull { it.component?.className == LoginWizardActivity::class.java.name }
        }
        val account = AccountModule.getAccountInjectionComponent().provideAccountManager().getAccounts().single()
        assertEquals(SignedIn.EMAIL, account.email)
        assertNotNull(AccountManager.get(app).getUserData(AccountManager.get(app).accounts.single(), "refresh_token"))
    }

    /**
     * Job: re-enter password: the service refused the account's token and the app asks, by a notification, to enter
     * the password again; from that notification the user does so, and the notification goes.
     */
    @Test
    fun reloginFromTheNotificationClearsIt() {
        val account = SignedIn.signIn(servers)
        servers.oauth2.revokeAll(SignedIn.EMAIL)
        val communicator = ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.accountId)
        runCatching { SignedIn.offMain { communicator.requestPAC(true) } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun reloginNotification() = notifications.allNotifications.firstOrNull {
            shadowOf(it.contentIntent).savedIntent.component?.className == EnterPasswordActivity::class.java.name
        }
        val notification = SignedIn.await { reloginNotification() }

        val screen = Robolectric.buildActivity(EnterPasswordActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .also { screens += it }.setup().get()
        screen.findViewById<TextView>(R.id.loginPasswordEditText).text = SignedIn.PASSWORD
        screen.findViewById<View>(R.id.loginLoginButton).performClick()

        SignedIn.started(screen, HostActivity::class.java, 60_000)
        assertNull(reloginNotification())
    }

    /**
     * Job: re-enter password, for two accounts whose tokens the service refused: each account's notification opens the
     * re-enter screen of that account (the older one too, after the newer one was posted).
     */
    @Test
    fun reloginNotificationOfEachAccountOpensItsAccount() {
        val accounts = listOf(SignedIn.signIn(servers), SignedIn.signIn(servers, "bob@web.de", "webde"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun reloginIntents() = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
            .filter { it.component?.className == EnterPasswordActivity::class.java.name }
        for ((index, account) in accounts.withIndex()) {
            servers.oauth2.revokeAll(account.email!!)
            val communicator = ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.accountId)
            runCatching { SignedIn.offMain { communicator.requestPAC(true) } }
            SignedIn.await { reloginIntents().takeIf { it.size == index + 1 } }
        }

        assertEquals(accounts.map { it.accountId.databaseId }.toSet(),
            reloginIntents().map { it.getLongExtra(EnterPasswordActivity.EXTRA_ACCOUNT, -1) }.toSet())
    }

    @Test
    fun wrongPasswordIsToldAndStoresNoAccount() {
        servers.oauth2.addUser(SignedIn.EMAIL, SignedIn.PASSWORD)
        val screen = passwordScreen()

        logIn(screen, SignedIn.EMAIL, "wrong")

        val message = app.getString(R.string.relogin_error_wrong_credentials)
        SignedIn.await { true.takeIf { message in SignedIn.shownTexts(screen.window.decorView) } }
        assertTrue(AccountModule.getAccountInjectionComponent().provideAccountManager().getAccounts().isEmpty())
    }
}
