package com.meltarix.portal.ui.pinlock

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.preferences.PinDialogFragment
import com.meltarix.portal.ui.preferences.PinPreferenceFragment
import com.meltarix.portal.ui.preferences.PinSettingsActivity
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PIN lock rules: what a PIN must be to switch the lock on, when the app locks, and what turning it off does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class PinLockRulesTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private val manager get() = ComponentProvider.getApplicationComponent().pinlockMananger

    @Test
    fun aShortPinOrAMismatchedConfirmationLeavesTheLockOff() {
        val settings = pinSettings()
        val lock = settings.findPreference<CheckBoxPreference>("lock_screen")!!

        lock.performClick()
        enterPin(settings, "12")
        assertFalse(lock.isChecked || manager.isLockingEnabled)
        assertNull(openDialog(settings))

        lock.performClick()
        enterPin(settings, "1234")
        enterPin(settings, "4321")
        assertFalse(lock.isChecked || manager.isLockingEnabled)
        assertEquals("", manager.pin)
    }

    @Test
    fun turningTheLockOffNeedsTheCurrentPinAndWipesIt() {
        val settings = pinSettings()
        val lock = settings.findPreference<CheckBoxPreference>("lock_screen")!!
        lock.performClick()
        enterPin(settings, "1234")
        enterPin(settings, "1234")

        lock.performClick()
        enterPin(settings, "9999")
        assertTrue(lock.isChecked && manager.isLockingEnabled)

        lock.performClick()
        enterPin(settings, "1234")
        assertFalse(lock.isChecked || manager.isLockingEnabled)
        assertEquals("", manager.pin)
    }

    @Test
    fun theAppLocksOnlyOnceTheChosenDelayHasPassedInTheBackground() {
        val settings = pinSettings()
        settings.findPreference<CheckBoxPreference>("lock_screen")!!.performClick()
        enterPin(settings, "1234")
        enterPin(settings, "1234")
        val timeout = settings.findPreference<ListPreference>("lock_screen_timeout")!!
        timeout.callChangeListener("60000")
        assertEquals(60_000, manager.lockDelay)

        manager.onMoveToBackground()
        looper.idleFor(Duration.ofSeconds(30))
        manager.onMoveToForeground()
        assertFalse(manager.isLocked)

        manager.onMoveToBackground()
        looper.idleFor(Duration.ofSeconds(61))
        manager.onMoveToForeground()
        assertTrue(manager.isLocked)
        val screen = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        assertEquals(LockScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // "immediately" (0) never locks on return; after a reboot the app is locked while the lock is on
        timeout.callChangeListener("0")
        manager.onMoveToBackground()
        looper.idleFor(Duration.ofHours(1))
        manager.onMoveToForeground()
        assertFalse(manager.isLocked)
        manager.resetOnBoot()
        assertTrue(manager.isLocked)
    }

    private fun pinSettings(): PinPreferenceFragment {
        val activity = Robolectric.buildActivity(PinSettingsActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("PinPreferenceFragment.TAG") as PinPreferenceFragment
    }

    private fun openDialog(settings: PinPreferenceFragment) =
        (settings.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment?)
            ?.dialog?.takeIf { it.isShowing } as AlertDialog?

    private fun enterPin(settings: PinPreferenceFragment, pin: String) {
        looper.idle()
        val dialog = openDialog(settings)!!
        dialog.findViewById<EditText>(R.id.pin_dialog_edittext)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
    }
}
