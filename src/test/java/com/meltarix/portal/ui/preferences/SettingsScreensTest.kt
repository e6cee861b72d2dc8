package com.meltarix.portal.ui.preferences

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.pinlock.LockScreenActivity
import com.meltarix.portal.ui.pinlock.PinPadView
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R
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
import org.robolectric.annotation.Config
import standin.StandInHost

/**
 * Jobs "settings (general, account list, PIN lock, about)": the settings screens the app starts, as the user
 * works them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class SettingsScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var host: StandInHost? = null

    @After
    fun stop() {
        host?.close()
    }

    private fun signIn() {
        host = StandInHost.start()
        SignedIn.signIn(SignedIn.mount(host!!))
    }

    private fun settingsFragment(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as PreferenceFragmentCompat

    /** Job "settings (general)": settings list the account; in the general settings a ticked setting is stored. */
    @Test
    fun settingsListTheAccountAndStoreAGeneralSettingChanged() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        SignedIn.await { (settings.isFinishing || accounts.adapter!!.itemCount > 0).takeIf { it } }
        assertFalse(settings.isFinishing)
        assertEquals(1, accounts.adapter!!.itemCount)
        SignedIn.await { accounts.findViewHolderForAdapterPosition(0) }
        assertEquals(SignedIn.EMAIL, accounts.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.settings_account_email).text.toString())

        settings.findViewById<TextView>(R.id.settings_general_settings).performClick()
        val general = Robolectric.buildActivity(GeneralSettingsActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        val box = settingsFragment(general, GeneralSettingsFragment.TAG)
            .findPreference<CheckBoxPreference>("settings_confirm_mail_deletion")!!
        assertTrue(box.isChecked)
        box.performClick()

        assertFalse(ConfirmDeletePreferences(app).showDeleteConfirmation)
        val again = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        assertFalse(settingsFragment(again, GeneralSettingsFragment.TAG)
            .findPreference<CheckBoxPreference>("settings_confirm_mail_deletion")!!.isChecked)
    }

    /** Job "settings (PIN lock)": the user sets a PIN; back after the lock delay, the app asks for it. */
    @Test
    fun pinSetInSettingsIsAskedForOnReturn() {
        // the app's startup provider (as a device starts it): ProcessLifecycleOwner, which the PIN lock observes
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(PinSettingsActivity::class.java).setup()
        val pinSettings = settingsFragment(controller.get(), "PinPreferenceFragment.TAG")

        pinSettings.findPreference<CheckBoxPreference>("lock_screen")!!.performClick()
        enterPin(pinSettings, "1234")
        enterPin(pinSettings, "1234")

        val pinLockManager = ComponentProvider.getApplicationComponent().pinlockMananger
        assertTrue(pinLockManager.isLockingEnabled)
        assertTrue(pinSettings.findPreference<CheckBoxPreference>("lock_screen")!!.isChecked)

        controller.pause().stop()
        looper.idleFor(Duration.ofMinutes(6))
        val next = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        val started = shadowOf(next).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)

        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java, started).setup().get()
        val pad = lockScreen.findViewById<PinPadView>(R.id.pinlock_view)
        "1234".forEach { pad.onNumberClicked(it - '0') }
        assertTrue(lockScreen.isFinishing)
        assertFalse(pinLockManager.isLocked)
    }

    /** Job "settings (about)": the about screen shows the app's version and its licences. */
    @Test
    fun aboutShowsVersionAndLicences() {
        signIn()
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val about = screen.supportFragmentManager.fragments.filterIsInstance<AboutPreferenceFragment>().single()

        assertTrue(about.findPreference<Preference>("app_version")!!.summary.toString().endsWith(" 7.48.1 (405053)"))

        about.findPreference<Preference>("licences_preference")!!.performClick()
        looper.idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        val notices = shadowOf(findWebView(dialog.window!!.decorView)).lastLoadDataWithBaseURL.data
        assertTrue(notices, notices.contains("OkHttp"))
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun enterPin(pinSettings: PreferenceFragmentCompat, pin: String) {
        looper.idle()
        val dialog = (pinSettings.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment)
            .dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.pin_dialog_edittext)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
    }
}
