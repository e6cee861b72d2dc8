package com.meltarix.portal.android.mail.login.authcodegrant

import android.accounts.AccountManager
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment
import com.meltarix.portal.ui.login.reenter.LogoutEventManager
import de.web.mobile.android.mail.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInHost
import standin.cocos.CocosServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class CodeGrantLoginTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<*>>()

    init {
        // the re-login dialog comes by a sticky event to the next screen shown
        AppStatics.freshEventBus()
        // frames come as the test's clock moves (the screens' loading spinners animate for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
    }

    @After
    fun tearDown() {
        screens.forEach { AppStatics.closeScreen(it) }
        host.close()
    }

    /** Opens the screen [intent] starts, as the system does, until the test ends. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The code grant screen as the web view drives it: the page at [url] answers with the redirect. */
    private fun loginThroughScreen(activity: CodeGrantActivity) {
        val authorizationUrl = SignedIn.await {
            activity.viewModel.state.value.url?.takeIf { it.contains("/oauth2/authorize") }
        }
        // the login page answers with the redirect; the screen's web view hands it on to the app
        CodeGrantActivityRedirectHandler(activity)(SignedIn.loginPage(authorizationUrl))
    }

    /** Chooses "re-enter password" in the dialog the app shows on [home] after a refused login. */
    private fun reenterPassword(home: HostActivity) = SignedIn.await {
        (home.supportFragmentManager.findFragmentByTag(LoginFailedDialogFragment.TAG) as? DialogFragment)?.dialog as? AlertDialog
    }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Clicks the Compose button labelled [label], as the user's tap does. */
    private fun click(activity: WebLoginMainActivity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        val root = (activity.window.decorView as ViewGroup).let { composeRoot(it) }!!
        val button = SignedIn.await { find(root.semanticsOwner.rootSemanticsNode) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @Test
    fun newLoginFromTheAppsStartStoresTheAccount() {
        // Job: log in / add an account: the app's start with no account, the login screen's "log in" (the code grant,
        // which the app's config switches on), brand detection, the login page, the stored account.
        val servers = SignedIn.mount(host)
        servers.oauth2.addUser(SignedIn.EMAIL, SignedIn.PASSWORD)
        servers.accountInfo.addresses.add(arrayOf(SignedIn.EMAIL, "Alice"))
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId),
            """{"webLogin":{"loginEnabled":true}}"""))
        val start = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val webLogin = open(WebLoginMainActivity::class.java, shadowOf(start).nextStartedActivity)
        // the screen loads until the app's config is downloaded, then shows its options
        SignedIn.await { webLogin.viewModel.uiState.value.screen.takeIf { it == Screen.MAIN } }
        click(webLogin, app.getString(R.string.action_login).uppercase(Locale.ROOT))
        val next = SignedIn.await { shadowOf(webLogin).nextStartedActivity }
        assertEquals(CodeGrantActivity::class.java.name, next.component!!.className)
        val activity = open(CodeGrantActivity::class.java, next)

        // the brand detection page reports the address the user typed and its brand
        activity.initChimeraUiCallback().startCodeGrantCallback(SignedIn.EMAIL, SignedIn.BRAND)
        loginThroughScreen(activity)

        // the login ends by setting up the new account's notifications
        val account = SignedIn.await(60_000) {
            AccountModule.getAccountInjectionComponent().provideAccountManager().getAccounts().singleOrNull()?.takeIf {
                app.getSystemService(NotificationManager::class.java)
                    .getNotificationChannel(NotificationSettings.init(it.accountId.uuid).channelId) != null
            }
        }
        assertEquals(SignedIn.EMAIL, account.email)
        val androidAccount = AccountManager.get(app).accounts.single()
        assertNotNull(AccountManager.get(app).getUserData(androidAccount, "refresh_token"))
        assertEquals(1, servers.oauth2.refreshTokenCount(SignedIn.EMAIL))
        // and goes on to the login wizard
        SignedIn.started(activity, LoginWizardActivity::class.java, 60_000)
    }

    @Test
    fun signUpClosesByItsButton() {
        // Job: sign up: the login screen's "sign up" opens the registration page under its title; its close button
        // leads back to the login screen
        val start = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val webLogin = open(WebLoginMainActivity::class.java, shadowOf(start).nextStartedActivity)
        SignedIn.await { webLogin.viewModel.uiState.value.screen.takeIf { it == Screen.MAIN } }
        click(webLogin, app.getString(R.string.action_sign_up_for_free).uppercase(Locale.ROOT))
        val registration = open(RegistrationActivity::class.java, SignedIn.started(webLogin, RegistrationActivity::class.java))
        assertNotNull(SignedIn.viewShowing(registration.window.decorView, app.getString(R.string.login_register_label)))

        SignedIn.tap(registration.window.decorView, app.getString(R.string.close))
        assertTrue(registration.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
    }

    @Test
    fun refusedLoginAsksForThePasswordAndReloginRestoresAccess() {
        // Job: re-enter password: the server refuses the account's tokens, the app asks to log in again; back in the
        // app the user chooses to re-enter the password, on the login page (the web relogin the app's config switches on).
        val servers = SignedIn.mount(host)
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId),
            """{"webLogin":{"loginEnabled":true,"reloginEnabled":true}}"""))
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
        // back in the app, its screen downloads the app's config and asks to log in again
        val home = open(HostActivity::class.java, Intent(app, HostActivity::class.java))
        SignedIn.await { true.takeIf { ComponentProvider.getApplicationComponent().featureManager.isFeatureEnabled(FeatureEnum.WEB_RELOGIN) } }
        reenterPassword(home)
        val relogin = SignedIn.started(home, CodeGrantActivity::class.java, 60_000)
        val reloginScreen = open(CodeGrantActivity::class.java, relogin)
        loginThroughScreen(reloginScreen)

        SignedIn.await(60_000) {
            AccountManager.get(app).getUserData(AccountManager.get(app).accounts.single(), "refresh_token")
                .takeIf { it != oldToken }
        }
        assertNotNull(SignedIn.offMain { communicator.requestPAC(true) }?.mailServiceBaseUri)
        // and leads back into the app
        SignedIn.started(reloginScreen, HostActivity::class.java, 60_000)
    }

    @Test
    fun withoutWebReloginReenterLeadsToThePasswordScreen() {
        // rule: while the app's config leaves the web relogin off, "re-enter password" opens the app's password screen
        val account = SignedIn.signIn(SignedIn.mount(host))
        ComponentProvider.getApplicationComponent().logoutEventManager
            .onLogoutReceived(account.accountId, LogoutEventManager.REASON_INVALID_AUTHENTICATION)
        // the app has taken the refusal in once it asks, by a notification, to enter the password again
        SignedIn.await { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }

        val home = open(HostActivity::class.java, Intent(app, HostActivity::class.java))
        reenterPassword(home)

        SignedIn.started(home, EnterPasswordActivity::class.java, 60_000)
    }
}
