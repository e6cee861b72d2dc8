package com.meltarix.portal.testing

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.davsync.syncservice.setup.SyncSetupService
import de.web.mobile.android.mail.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginName
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.robolectric.Shadows.shadowOf
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.mailrest.MailAccountInfoServer
import standin.mailrest.MailRestServer
import standin.mailrest.TrustedSealServer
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
        // Compose draws for this test's screens, whatever frame an earlier test class left pending
        AppStatics.resumeFrames()
        AppStatics.freshMailProvider()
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
            .mount(TrustedSealServer.PREFIX, TrustedSealServer())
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

    /** The texts of the Compose content under [view] (its semantics trees), as the user sees them. */
    @JvmStatic
    fun composeTexts(view: View): List<String> {
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        return when (view) {
            is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** The view under [view] that shows or is described by [label], depth first, of those shown. */
    @JvmStatic
    fun viewShowing(view: View, label: String): View? = when {
        view.visibility != View.VISIBLE -> null
        (view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewShowing(view.getChildAt(it), label) }
        else -> null
    }

    /**
     * Taps the view under [root] that shows or is described by [label], once it shows, as the user does: the tap goes to
     * the view or to the row around it that takes taps.
     */
    @JvmStatic
    fun tap(root: View, label: String) = tap(await { viewShowing(root, label) })

    /** The root view of the window the app added last (a popup menu, a drop-down), if any. */
    @JvmStatic
    fun lastWindow(): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>().lastOrNull()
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
        fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf {
            SemanticsActions.OnClick in it.config && (it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(label)
        } ?: node.children.firstNotNullOfOrNull { find(it) }
        await { composeRoots(view).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The text view under [v] that shows [text]. */
    @JvmStatic
    fun withText(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /** Taps [v] as the user does: the first clickable view at or above it. */
    @JvmStatic
    fun tap(v: View) {
        var target = v
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    /** The row of [list] as laid out that shows [text]. */
    @JvmStatic
    fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.find { text in shownTexts(it) }

    /** The row of [list] that shows [text], the list scrolled as the user does (down, then back to the top) until it is in sight. */
    @JvmStatic
    /** A finger drag from the right edge of [row] to its left edge, as the touch helper sees it. */
    fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also {
            list.dispatchTouchEvent(it)
            it.recycle()
        }
        val right = row.width - 10f
        event(MotionEvent.ACTION_DOWN, right, 0)
        for (step in 1..10) {
            event(MotionEvent.ACTION_MOVE, right - step * row.width / 10f, step * 10L)
        }
        event(MotionEvent.ACTION_UP, 0f, 120)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun scrolledTo(list: RecyclerView, text: String): View = await {
        rowShowing(list, text) ?: null.also {
            list.scrollBy(0, if (list.canScrollVertically(1)) list.height / 2 else -list.computeVerticalScrollOffset())
        }
    }

    /** Taps the entry that [pick] picks in the popup menu the app showed last (the last window it added). */
    @JvmStatic
    fun tapInPopup(pick: (MenuItem) -> Boolean) {
        fun findList(v: View): ListView? =
            v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
        val list = await { lastWindow()?.let { findList(it) } }
        val adapter = list.adapter
        val position = (0 until adapter.count).first { pick(adapter.getItem(it) as MenuItem) }
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position))
    }

    /**
     * The account's PGP as the set-up screen leaves it (PGPSetupActivity, once the key safe's key is imported): its own
     * [keyRing] imported, PGP on for the account and, on the mail service, for its address.
     */
    @JvmStatic
    fun setUpPgp(servers: Servers, keyRing: PGPSecretKeyRing) {
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val account = preferences.accounts.single()
        KeyManager.fromAccountId(account.id).importMyOwnKeyRing(RuntimeEnvironment.getApplication(), keyRing)
        account.setPgpEnabled(true)
        account.save(preferences, false)
        servers.accountInfo.pgpEnabled.add(EMAIL)
    }

    /** The dialog fragment tagged [tag] (other than [previous]) once it shows under [activity], its own or a fragment's. */
    @JvmStatic
    @JvmOverloads
    fun shownDialog(activity: FragmentActivity, tag: String, previous: DialogFragment? = null): DialogFragment {
        fun find(fm: FragmentManager): DialogFragment? = (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it !== previous }
            ?: fm.fragments.firstNotNullOfOrNull { f -> f.takeIf { it.isAdded }?.let { find(it.childFragmentManager) } }
        return await { find(activity.supportFragmentManager)?.takeIf { it.dialog?.isShowing == true } }
    }

    /** Taps the button [which] (DialogInterface.BUTTON_POSITIVE ...) of the dialog tagged [tag] once it shows. */
    @JvmStatic
    fun tapDialogButton(activity: FragmentActivity, tag: String, which: Int) {
        (shownDialog(activity, tag).dialog as AlertDialog).getButton(which).performClick()
    }

    /**
     * Types [passphrase] into the PGP passphrase dialog once it shows under [activity] (other than [previous]) and taps
     * OK. Returns that dialog.
     */
    @JvmStatic
    @JvmOverloads
    fun enterPassphrase(activity: FragmentActivity, passphrase: String, previous: DialogFragment? = null): DialogFragment {
        val fragment = shownDialog(activity, "EnterPasswordDialogFragment", previous)
        val dialog = fragment.dialog as AlertDialog
        dialog.findViewById<EditText>(com.meltarix.android.pgp.R.id.edt_password)!!.setText(passphrase)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return fragment
    }

    /** The next screen [activity] started of [type] (past any other it started before), waited for up to [timeoutMs]. */
    @JvmStatic
    @JvmOverloads
    fun started(activity: Activity, type: Class<out Activity>, timeoutMs: Long = 20_000): Intent = await(timeoutMs) {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }
}
