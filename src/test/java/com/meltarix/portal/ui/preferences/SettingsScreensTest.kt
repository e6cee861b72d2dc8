package com.meltarix.portal.ui.preferences

import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.post.PostAviseWebviewActivity
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity
import com.meltarix.portal.ui.pinlock.LockScreenActivity
import com.meltarix.portal.ui.pinlock.PinPadView
import com.meltarix.portal.ui.settings.SettingsActivity
import com.meltarix.portal.mail.maillist.R as MailListR
import de.web.mobile.android.mail.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInHost
import standin.accountdeletion.AccountDeletionServer
import standin.cocos.CocosServer
import standin.mobsi.MobsiServer
import standin.ott.OttServer
import standin.postavise.PostAviseServer
import standin.mailrest.Mailbox

/**
 * Jobs "settings (general, account list, PIN lock, about)", account deletion and Post-Avis: the settings screens the app
 * starts, as the user works them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class SettingsScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var host: StandInHost? = null
    private val screens = mutableListOf<ActivityController<*>>()

    init {
        // frames come as the test's clock moves (the host's spinners animate for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
    }

    @After
    fun stop() {
        screens.forEach(AppStatics::closeScreen)
        host?.close()
    }

    private fun signIn(): SignedIn.Servers {
        host = StandInHost.start()
        return SignedIn.mount(host!!).also { SignedIn.signIn(it) }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup()

    /**
     * The signed-in user opens the app and, once [ready] (what the app's start fetched) is true, taps [label] in the
     * host's drawer: the screen of [type] it starts.
     */
    private fun <T : Activity> fromDrawer(label: Int, type: Class<T>, ready: () -> Boolean = { true }): T {
        val hostActivity = open(HostActivity::class.java).get()
        SignedIn.await(30_000) { ready().takeIf { it } }
        SignedIn.tapInDrawer(hostActivity, app.getString(label))
        return open(type, SignedIn.started(hostActivity, type)).get()
    }

    /** The user opens the settings from the drawer (once [ready]) and taps the account's row: its account settings. */
    private fun accountSettings(ready: () -> Boolean = { true }): AccountSettingsActivity {
        val settings = fromDrawer(R.string.settings_action, SettingsActivity::class.java, ready)
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        SignedIn.await { accounts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return open(AccountSettingsActivity::class.java, SignedIn.started(settings, AccountSettingsActivity::class.java)).get()
    }

    /** The web view of [activity] once it has loaded a page: that page, as the stand-in serves it to the user (status and text). */
    private fun loadedPage(activity: Activity): Pair<Int, String> {
        val url = SignedIn.await { findWebView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            return connection.responseCode to (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                .readBytes().toString(Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Job "account deletion": in the account settings' menu the user asks to delete the account; the app jumps with a
     * one-time token to the provider's deletion page and shows it, for this account.
     */
    @Test
    fun accountDeletionOpensItsPage() {
        val servers = signIn()
        val ott = OttServer(servers.oauth2).mountOn(host!!)
        host!!.mount(AccountDeletionServer.PREFIX, AccountDeletionServer(ott, "mailapp"))
        val accountSettings = accountSettings()

        SignedIn.tapCompose(accountSettings.findViewById(R.id.fragment_container), "Account settings menu")
        SignedIn.tapCompose(SignedIn.await { SignedIn.lastWindow()?.takeIf { it.rootView !== accountSettings.window.decorView } },
            app.getString(R.string.account_settings_account_icon_delete_account_menu_item))
        val deletion = open(AccountDeletionActivity::class.java, SignedIn.started(accountSettings, AccountDeletionActivity::class.java)).get()

        val (status, page) = loadedPage(deletion)
        assertEquals(200, status)
        assertTrue(page, page.contains("Delete the account ${SignedIn.EMAIL}"))
    }

    /**
     * Job "Post-Avis": for an account in Germany (its user data) with the app's config offering Post-Avis, the account
     * settings show its row; the row opens the Post-Avis page, reached with a one-time token, for this account.
     */
    @Test
    fun postAviseOpensItsPageFromAccountSettings() {
        host = StandInHost.start()
        val servers = SignedIn.mount(host!!)
        val ott = OttServer(servers.oauth2).mountOn(host!!)
        host!!.mount(MobsiServer.PREFIX, MobsiServer(servers.oauth2).country(SignedIn.EMAIL, "DE"))
            .mount(PostAviseServer.PREFIX, PostAviseServer(servers.oauth2, ott))
            .mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId), """{"features":{"postAvise":true}}"""))
        val account = SignedIn.signIn(servers)
        val component = ComponentProvider.getApplicationComponent()
        // the app's start downloads its config and the account's user data
        val accountSettings = accountSettings {
            component.featureManager.isFeatureActivatedForAccount(account.accountId.databaseId, FeatureEnum.POST_AVISE)
        }

        val row = accountSettings.supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().single()
            .findPreference<Preference>("post_avise_settings")!!
        assertTrue(row.isVisible)
        row.performClick()
        val postAvise = open(PostAviseWebviewActivity::class.java, SignedIn.started(accountSettings, PostAviseWebviewActivity::class.java)).get()

        val (status, page) = loadedPage(postAvise)
        assertEquals(200, status)
        assertTrue(page, page.contains("Letter announcements for ${SignedIn.EMAIL}"))
    }

    /**
     * Job "Post-Avis" from a letter-announcement link, with no account of the app taking Post-Avis: the link opens in
     * the device's browser (which has its launcher entry, as browsers do), at the link itself.
     */
    @Test
    fun postAviseLinkWithoutItsAccountOpensInTheBrowser() {
        signIn()
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val link = "https://post.example.org/briefankuendigung?id=42"

        val postAvise = open(PostAviseWebviewActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).get()

        val opened = SignedIn.await { shadowOf(postAvise).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("org.example.browser", opened.`package`)
        assertEquals(link, opened.dataString)
    }

    /**
     * Job "account settings (sender name)": the user enters a new sender name, which the mail service refuses: the app
     * says so and the account keeps its name.
     */
    @Test
    fun senderNameRefusedByTheServiceIsNotKept() {
        host = StandInHost.start()
        val servers = SignedIn.mount(host!!)
        val account = SignedIn.signIn(servers)
        servers.accountInfo.refuseRenames = true
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val name = preferences.getAccount(account.accountId.databaseId)!!.name
        val accountSettings = accountSettings()

        accountSettings.supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().single()
            .findPreference<EditTextPreference>("account_settings_name")!!.performClick()
        val dialog = SignedIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("Alice Smith")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val failed = app.getString(R.string.account_settings_sent_name_change_failed)
        SignedIn.await(30_000) { ShadowToast.getTextOfLatestToast()?.takeIf { it == failed } }
        assertEquals(name, preferences.getAccount(account.accountId.databaseId)!!.name)
    }

    private fun settingsFragment(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as PreferenceFragmentCompat

    /** Job "settings (general)": settings list the account; in the general settings a ticked setting is stored. */
    @Test
    fun settingsListTheAccountAndStoreAGeneralSettingChanged() {
        signIn()
        val settings = fromDrawer(R.string.settings_action, SettingsActivity::class.java)
        // no update is known: the in-app update row stays hidden
        assertFalse(settings.findViewById<View>(R.id.settings_in_app_update_row).isShown)
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        SignedIn.await { (settings.isFinishing || accounts.adapter!!.itemCount > 0).takeIf { it } }
        assertFalse(settings.isFinishing)
        assertEquals(1, accounts.adapter!!.itemCount)
        SignedIn.await { accounts.findViewHolderForAdapterPosition(0) }
        assertEquals(SignedIn.EMAIL, accounts.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.settings_account_email).text.toString())

        SignedIn.tap(SignedIn.withText(settings.window.decorView, app.getString(R.string.global_settings_action))!!)
        val general = open(GeneralSettingsActivity::class.java, SignedIn.started(settings, GeneralSettingsActivity::class.java)).get()
        val box = settingsFragment(general, GeneralSettingsFragment.TAG)
            .findPreference<CheckBoxPreference>("settings_confirm_mail_deletion")!!
        assertTrue(box.isChecked)
        box.performClick()

        assertFalse(ConfirmDeletePreferences(app).showDeleteConfirmation)
        val again = open(GeneralSettingsActivity::class.java).get()
        assertFalse(settingsFragment(again, GeneralSettingsFragment.TAG)
            .findPreference<CheckBoxPreference>("settings_confirm_mail_deletion")!!.isChecked)
    }

    /**
     * Job "settings (general)": with the phone in dark mode, the user has the light theme chosen in the general settings;
     * the app then counts as light (e.g. its parcel status rows take their light colours).
     */
    @Test
    @Config(qualifiers = "night")
    fun lightThemeChosenWhileThePhoneIsDarkCountsAsLight() {
        val general = open(GeneralSettingsActivity::class.java).get()
        val fragment = settingsFragment(general, GeneralSettingsFragment.TAG) as GeneralSettingsFragment
        assertTrue(fragment.dayAndNightModeHelper.isInDarkMode())

        // the choice as the theme list stores it (picked in its dialog, it also recreates the open screens in light)
        fragment.findPreference<ListPreference>("theme")!!.value = "1"
        assertFalse(fragment.dayAndNightModeHelper.isInDarkMode())
    }

    /**
     * Job "settings (PIN lock)": the user sets a PIN (drawer, settings, general settings, PIN lock); back after the
     * lock delay, the app asks for it.
     */
    @Test
    fun pinSetInSettingsIsAskedForOnReturn() {
        // the app's startup provider (as a device starts it): ProcessLifecycleOwner, which the PIN lock observes
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        signIn()
        val settings = fromDrawer(R.string.settings_action, SettingsActivity::class.java)
        SignedIn.tap(SignedIn.withText(settings.window.decorView, app.getString(R.string.global_settings_action))!!)
        val general = open(GeneralSettingsActivity::class.java, SignedIn.started(settings, GeneralSettingsActivity::class.java)).get()
        settingsFragment(general, GeneralSettingsFragment.TAG).findPreference<Preference>("lock_screen")!!.performClick()
        val controller = open(PinSettingsActivity::class.java, SignedIn.started(general, PinSettingsActivity::class.java))
        val pinSettings = settingsFragment(controller.get(), "PinPreferenceFragment.TAG")

        pinSettings.findPreference<CheckBoxPreference>("lock_screen")!!.performClick()
        enterPin(pinSettings, "1234")
        enterPin(pinSettings, "1234")

        val pinLockManager = ComponentProvider.getApplicationComponent().pinlockMananger
        assertTrue(pinLockManager.isLockingEnabled)
        assertTrue(pinSettings.findPreference<CheckBoxPreference>("lock_screen")!!.isChecked)

        // the user leaves the app (each open screen goes to the background) and comes back to the PIN settings
        screens.reversed().forEach { it.pause().stop() }
        looper.idleFor(Duration.ofMinutes(6))
        controller.restart().resume()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)

        val lockScreen = open(LockScreenActivity::class.java, started).get()
        val pad = lockScreen.findViewById<PinPadView>(R.id.pinlock_view)
        // the pad's keys as laid out, tapped as the user does
        "1234".forEach { key -> SignedIn.tap(SignedIn.await { SignedIn.withText(pad, key.toString()) }) }
        assertTrue(lockScreen.isFinishing)
        assertFalse(pinLockManager.isLocked)
    }

    /**
     * Job "settings (account)": of two accounts, the user removes the one the host shows (drawer, settings, the
     * account, its settings menu, confirmed); back in the host, the other account's inbox shows, and one device
     * account is left.
     */
    @Test
    fun removingTheShownAccountShowsTheOthersInbox() {
        host = StandInHost.start()
        val servers = SignedIn.mount(host!!)
        val accounts = listOf(SignedIn.signIn(servers), SignedIn.signIn(servers, "bob@web.de", "webde"))
        servers.mailbox.deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "carol@example.org", SignedIn.EMAIL, "Hello", "text",
            System.currentTimeMillis())
        val hostScreen = open(HostActivity::class.java)
        val list = hostScreen.get().findViewById<RecyclerView>(MailListR.id.mail_list_view)
        SignedIn.await(30_000) { SignedIn.shownTexts(list).takeIf { "Hello" in it } }
        fun shownAccountId() = (SignedIn.mainFragment(hostScreen.get().supportFragmentManager) as AccountIdProvider).getCurrentAccountId()
        val (removed, other) = accounts.partition { it.accountId.databaseId == shownAccountId() }.let { it.first.single() to it.second.single() }

        SignedIn.tapInDrawer(hostScreen.get(), app.getString(R.string.settings_action))
        val settings = open(SettingsActivity::class.java, SignedIn.started(hostScreen.get(), SettingsActivity::class.java)).get()
        hostScreen.pause().stop()
        val rows = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        // the removed account's row, as the user scrolls the list to it
        SignedIn.await {
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { removed.email!! in SignedIn.shownTexts(it) }
                .also { if (it == null) rows.scrollBy(0, 50) }
        }.performClick()
        val accountSettings = open(AccountSettingsActivity::class.java, SignedIn.started(settings, AccountSettingsActivity::class.java)).get()
        SignedIn.tapCompose(accountSettings.window.decorView, "Account settings menu")
        SignedIn.tapCompose(SignedIn.await { SignedIn.lastWindow() }, app.getString(R.string.account_settings_account_icon_remove_account_menu_item))
        val confirmation = SignedIn.await {
            accountSettings.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("dialog_remove_account") }
        } as DialogFragment
        (confirmation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.await { true.takeIf { accountSettings.isFinishing } }
        // back in the host
        screens.removeAll(screens.drop(1).onEach(AppStatics::closeScreen))
        hostScreen.restart().resume()

        SignedIn.await(30_000) { true.takeIf { shownAccountId() == other.accountId.databaseId && "Hello" in SignedIn.shownTexts(list) } }
        assertEquals(listOf(other.email), AccountManager.get(app).accounts.map { it.name })
    }

    /** Job "settings (about)": the drawer's about screen shows the app's version and its licences. */
    @Test
    fun aboutShowsVersionAndLicences() {
        signIn()
        val screen = fromDrawer(R.string.about, AboutActivity::class.java)
        val about = screen.supportFragmentManager.fragments.filterIsInstance<AboutPreferenceFragment>().single()

        assertTrue(about.findPreference<Preference>("app_version")!!.summary.toString().endsWith(" 7.48.1 (405053)"))

        about.findPreference<Preference>("licences_preference")!!.performClick()
        // with the choreographer paused, the dialog's transaction waits for a frame: the clock moves
        looper.idleFor(Duration.ofMillis(100))
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        val notices = shadowOf(findWebView(dialog.window!!.decorView)).lastLoadDataWithBaseURL.data
        assertTrue(notices, notices.contains("OkHttp"))
    }

    /**
     * Job "settings (about, debug)": taps on the version show the debug settings link; its screen switches debug logging
     * on (a snackbar offers the restart) and sends the extended feedback with the files the user chose.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aboutDebugSettingsSwitchLoggingAndSendExtendedFeedback() {
        signIn()
        val screen = fromDrawer(R.string.about, AboutActivity::class.java)
        val about = screen.supportFragmentManager.fragments.filterIsInstance<AboutPreferenceFragment>().single()
        repeat(11) { tapRow(about, app.getString(R.string.version_title)) }
        tapRow(about, app.getString(R.string.debug_open_debug_settings))
        val debug = SignedIn.await { screen.supportFragmentManager.fragments.filterIsInstance<DebugSettingsFragment>().singleOrNull() }

        tapRow(debug, app.getString(R.string.debug_prefs_debug_logging))
        SignedIn.await { app.getString(R.string.debug_restart_snackbar_text).takeIf { it in SignedIn.shownTexts(screen.window.decorView) } }
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("debug_logging", false))

        tapRow(debug, app.getString(R.string.debug_prefs_extended_feedback))
        val dialog = SignedIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }
        looper.idleFor(Duration.ofMillis(100))
        val choices = dialog.listView
        val database = (0 until choices.childCount).first { "MailDatabase" in SignedIn.shownTexts(choices.getChildAt(it)) }
        choices.performItemClick(choices.getChildAt(database), database, choices.getItemIdAtPosition(database))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val feedback = SignedIn.started(screen, ComposeActivityCompose::class.java)
        val files = feedback.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals(listOf("mail_room.db"), files.map { it.lastPathSegment })
    }

    /** Taps the row of [screen]'s list that shows [title] and takes taps (a category's title row takes none), as the user does. */
    private fun tapRow(screen: PreferenceFragmentCompat, title: String) {
        SignedIn.await { screen.listView.let { list -> (0 until list.childCount).map(list::getChildAt) }
            .find { it.isClickable && title in SignedIn.shownTexts(it) } }.performClick()
        looper.idleFor(Duration.ofMillis(100))
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** Types [pin] into the PIN dialog the screen shows and confirms it; waits until that dialog has gone. */
    private fun enterPin(pinSettings: PreferenceFragmentCompat, pin: String) {
        val fragments = pinSettings.childFragmentManager
        val dialog = SignedIn.await { (fragments.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
            as AlertDialog
        dialog.findViewById<EditText>(R.id.pin_dialog_edittext)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.await { true.takeIf { (fragments.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment?)?.dialog !== dialog } }
    }
}
