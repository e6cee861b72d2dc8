package com.meltarix.portal.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.davsync.syncservice.setup.SyncSetupService
import de.web.mobile.android.mail.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginName
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.mailrest.MailAccountInfoServer
import standin.mailrest.MailRestServer
import standin.mailrest.Mailbox
import standin.oauth2.OAuth2Server

/**
 * A signed-in account for job tests: signs in through the app's own code grant login (the use case the login
 * screen runs) against the stand-ins, so the account ends up stored as the app stores it (preferences, system
 * account with its encrypted refresh token). Needs the app's Application and the device's account manager:
 * `@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])`.
 */
object SignedIn {
    const val EMAIL = "alice@gmx.net"
    const val PASSWORD = "secret"
    /** The brand the login page's brand detection reports for [EMAIL] (raw/providers: gmx.net). */
    const val BRAND = "gmxde"

    /** The stand-ins a signed-in account talks to, mounted on one host. */
    class Servers(
        val oauth2: OAuth2Server,
        val context: MobileContextServer,
        val mailbox: Mailbox,
        val mailRest: MailRestServer,
        val accountInfo: MailAccountInfoServer
    )

    /** Mounts the OAuth2 server, the discovery document and the mail REST services on [host]. */
    @JvmStatic
    fun mount(host: StandInHost): Servers {
        // the app answers plain-http requests itself with 400 (MailApplication blocks them); the stand-ins run on
        // plain http on this machine's loopback
        LoginLogicConfig.setBlockHttp(false)
        // the device's keystore, which the app's token encryption takes its key from
        AndroidKeyStoreProvider.install()
        AppStatics.forgetLoadedAccounts()
        // this app's accounts (none yet) at once: a thread of an earlier test's app still running would fill an empty
        // cache from that app's preferences
        Preferences(RuntimeEnvironment.getApplication()).accounts
        bindSyncSetupService()
        val oauth2 = OAuth2Server()
        val context = MobileContextServer(oauth2)
        val mailbox = Mailbox()
        val mailRest = MailRestServer(mailbox)
        // the mail service takes the access tokens the OAuth2 server issued
        mailRest.authorization = java.util.function.Predicate { oauth2.userOf(it, null) != null }
        val accountInfo = MailAccountInfoServer(mailbox)
        host.mount(OAuth2Server.PREFIX, oauth2)
            .mount(MobileContextServer.PREFIX, context)
            .mount(MailRestServer.PREFIX, mailRest)
            .mount(MailAccountInfoServer.PREFIX, accountInfo)
        return Servers(oauth2, context, mailbox, mailRest, accountInfo)
    }

    /**
     * Signs [email] in as a new account: the app builds the authorization URL, the login page answers with the
     * redirect carrying the code, the app exchanges it, reads the discovery document, checks the identity and
     * stores the account. Returns the stored account.
     */
    @JvmStatic
    @JvmOverloads
    fun signIn(servers: Servers, email: String = EMAIL, brand: String = BRAND): Account2 {
        servers.oauth2.addUser(email, PASSWORD)
        servers.accountInfo.addresses.add(arrayOf(email, email.substringBefore('@')))
        val useCase = AuthenticationModule.getAuthenticationComponent().provideLoginWithCodeGrantUseCase()
        val authorizationUrl = runBlocking { useCase.createLoginUrl(LoginName.of(email, AppBrand.GMX), brand) }
        val redirect = loginPage(authorizationUrl)
        return offMain { useCase.confirmLogin(redirect) }
    }

    /**
     * Runs [block] off the main thread, as the app runs its login, and idles the main looper meanwhile (parts of the
     * app's work wait for the main thread, e.g. the contact sync set-up). Returns its result or rethrows its failure.
     */
    @JvmStatic
    fun <T> offMain(block: suspend () -> T): T {
        val result = CompletableFuture.supplyAsync { runCatching { runBlocking { block() } } }
        return await(60_000) { if (result.isDone) result.get() else null }.getOrThrow()
    }

    /**
     * The device binds the app's own sync set-up service when the login sets up contact sync; Robolectric binds only
     * the services a test names. Registers the app's SyncSetupService for the contacts authority's set-up intent.
     */
    private fun bindSyncSetupService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.meltarix.action.SYNC_SETUP")
            .addCategory("com.meltarix.category.account." + app.getString(R.string.account_type))
            .setDataAndType(Uri.parse("content://com.android.contacts"), "vnd.com.meltarix/vnd.authority")
            .setComponent(ComponentName(app, SyncSetupService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component,
            Robolectric.buildService(SyncSetupService::class.java, intent).create().get().onBind(intent))
    }

    /**
     * What the login web page does once the user has entered the password: it opens the authorization URL and
     * answers with the redirect (the app's redirect URI with the code and state). Returns that redirect URI.
     */
    @JvmStatic
    fun loginPage(authorizationUrl: String): String {
        val connection = URL(authorizationUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        try {
            check(connection.responseCode == 302) { "login page answered ${connection.responseCode}" }
            return connection.getHeaderField("Location")
        } finally {
            connection.disconnect()
        }
    }

    /** Idles the main looper until [value] gives non-null (background work of the app), at most [timeoutMs]. */
    @JvmStatic
    @JvmOverloads
    fun <T> await(timeoutMs: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // frames (Compose) come as the clock moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts a view shows: those of its text views, depth first (e.g. the rows of a list). */
    @JvmStatic
    fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The host's main screen, which takes the folder that the drawer or the list's category rows select. */
    @JvmStatic
    fun mainFragment(fm: FragmentManager): MainFragment? = fm.fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? MainFragment ?: f.takeIf { it.isAdded }?.let { mainFragment(it.childFragmentManager) }
    }

    /** Opens the host's drawer and taps its row that shows or is described by [label], as the user does. */
    @JvmStatic
    fun tapInDrawer(activity: HostActivity, label: String) {
        activity.openDrawer(false)
        tapCompose(activity.findViewById(R.id.navigation_drawer_container), label)
    }

    /** Taps the Compose control under [view] that shows or is described by [label], as the user does. */
    @JvmStatic
    fun tapCompose(view: View, label: String) {
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf {
            SemanticsActions.OnClick in it.config && (it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(label)
        } ?: node.children.firstNotNullOfOrNull { find(it) }
        await { composeRoot(view)?.let { find(it.semanticsOwner.rootSemanticsNode) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The window the app added last (e.g. a menu's popup), as the device's window manager holds it. */
    @JvmStatic
    fun lastWindow(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return await { views.filterIsInstance<View>().lastOrNull() }
    }

    /** The next screen [activity] started of [type] (past any other it started before), waited for up to [timeoutMs]. */
    @JvmStatic
    @JvmOverloads
    fun started(activity: Activity, type: Class<out Activity>, timeoutMs: Long = 20_000): Intent = await(timeoutMs) {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }
}
