package com.meltarix.portal.android.onlinestorage.preferences

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import de.psdev.licensesdialog.LicensesDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class CloudDrawerScreensJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "settings" of the cloud: from the cloud tab's drawer the user opens the settings, then the general settings
     * and from there the upload and the download queue, and the notification settings; each screen shows its title.
     */
    @Test
    fun settingsOpenTheGeneralSettingsTheQueuesAndTheNotifications() {
        StorageSignIn.signIn(host)
        val activity = StorageSignIn.openCloudTab(screens)

        val settings = fromDrawer(activity, activity.getString(R.string.cloud_settings_title), SettingsActivity::class.java)
        val general = tapRow(settings, settings.getString(R.string.cloud_preferences_general_settings), GeneralPreferencesActivity::class.java)
        tapRow(general, general.getString(R.string.cloud_menu_transfers_uploads), UploadQueueActivity::class.java)
        tapRow(general, general.getString(R.string.cloud_menu_transfers_downloads), DownloadQueueActivity::class.java)
        tapRow(settings, settings.getString(R.string.cloud_preferences_notifications), NotificationPreferencesActivity::class.java)
    }

    /**
     * Jobs "about", "help" and "account info" of the cloud: the drawer's about and help rows open their screens (the
     * about's open source list shows the notices of the libraries the cloud uses), and its storage area opens the
     * account's info with its address and storage.
     */
    @Test
    fun aboutWithItsOpenSourceListHelpAndTheAccountInfoOpenFromTheDrawer() {
        val cloud = StorageSignIn.signIn(host)
        val activity = StorageSignIn.openCloudTab(screens)

        val about = fromDrawer(activity, "About", AboutActivity::class.java)
        SignedIn.await { SignedIn.withText(about.window.decorView, about.getString(R.string.version_title)) }
        SignedIn.tap(about.window.decorView, about.getString(R.string.open_source_list_pref_title))
        val licences = SignedIn.await { about.supportFragmentManager.fragments.filterIsInstance<LicensesDialogFragment>().singleOrNull()?.dialog }
        val notices = SignedIn.await { webView(licences.window!!.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        assertTrue(notices, "Glide" in notices && "ExoPlayer" in notices)
        val help = activity.getString(if (ComponentProvider.getApplicationComponent().hostApi.isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback)
        fromDrawer(activity, help, HelpAndFeedbackActivity::class.java)

        val storage = activity.getString(R.string.cloud_dialog_account_info_storage_overall_text)
        val info = fromDrawer(activity, storage, AccountInfoActivity::class.java)
        SignedIn.await { SignedIn.composeTexts(info.window.decorView).takeIf { cloud.user in it && storage in it } }
    }

    /** Up in the general settings' toolbar goes back to the settings. */
    @Test
    fun upInTheGeneralSettingsGoesBack() =
        upGoesBackToTheSettings(R.string.cloud_preferences_general_settings, GeneralPreferencesActivity::class.java)

    /** Up in the notification settings' toolbar goes back to the settings. */
    @Test
    fun upInTheNotificationSettingsGoesBack() =
        upGoesBackToTheSettings(R.string.cloud_preferences_notifications, NotificationPreferencesActivity::class.java)

    /** The settings' row [row] opens [type]; up in its toolbar finishes it, back to the settings. */
    private fun <T : AppCompatActivity> upGoesBackToTheSettings(row: Int, type: Class<T>) {
        StorageSignIn.signIn(host)
        val activity = StorageSignIn.openCloudTab(screens)
        val settings = fromDrawer(activity, activity.getString(R.string.cloud_settings_title), SettingsActivity::class.java)
        val screen = tapRow(settings, settings.getString(row), type)
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
    }

    /** The help screen, recreated (e.g. as the device turns), shows its content once. */
    @Test
    fun helpShowsItsContentOnceAfterItIsRecreated() {
        StorageSignIn.signIn(host)
        val activity = StorageSignIn.openCloudTab(screens)
        fromDrawer(activity, activity.getString(if (ComponentProvider.getApplicationComponent().hostApi.isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback), HelpAndFeedbackActivity::class.java)
        val help = screens.last().recreate().get() as HelpAndFeedbackActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, help.supportFragmentManager.fragments.count { it is HelpAndFeedbackFragment })
    }

    /** The help screen, recreated (e.g. as the device turns), still shows its rows. */
    @Test
    fun helpStillShowsItsRowsAfterItIsRecreated() {
        StorageSignIn.signIn(host)
        val activity = StorageSignIn.openCloudTab(screens)
        fromDrawer(activity, activity.getString(if (ComponentProvider.getApplicationComponent().hostApi.isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback), HelpAndFeedbackActivity::class.java)
        val help = screens.last().recreate().get() as HelpAndFeedbackActivity
        SignedIn.await { SignedIn.withText(help.window.decorView, help.getString(R.string.cloud_faq_other_questions_title)) }
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Opens the host's drawer and taps its row showing [label]; returns the screen of [type] it opened. */
    private fun <T : AppCompatActivity> fromDrawer(activity: HostActivity, label: String, type: Class<T>): T {
        activity.openDrawer(false)
        return tapRow(activity, label, type)
    }

    /** Taps the row of [screen] showing [label]; returns the screen of [type] it opened, once its toolbar shows its title. */
    private fun <T : AppCompatActivity> tapRow(screen: Activity, label: String, type: Class<T>): T {
        SignedIn.tap(SignedIn.await { SignedIn.withText(screen.window.decorView, label) })
        val opened = StorageSignIn.started(screen, type, screens)
        SignedIn.await { opened.supportActionBar?.title?.toString()?.takeIf { it.isNotEmpty() && it in SignedIn.shownTexts(opened.window.decorView) } }
        return opened
    }
}
