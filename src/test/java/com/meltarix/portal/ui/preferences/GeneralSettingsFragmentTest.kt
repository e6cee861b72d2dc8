package com.meltarix.portal.ui.preferences

import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.MailApplication
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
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

/**
 * The general settings screen's preference handling: the theme choice and the screenshot switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class GeneralSettingsFragmentTest {

    /**
     * AppCompat keeps the delegates of the live activities in a static; a theme change recreates each of them. Those
     * of earlier tests' apps (the sandbox keeps statics between test classes) are no screens of this app: forgotten.
     */
    @Before
    fun forgetEarlierActivities() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    private fun open(): GeneralSettingsFragment {
        val activity = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag(GeneralSettingsFragment.TAG) as GeneralSettingsFragment
    }

    @Test
    fun theChosenThemeIsAppliedStoredAndSummarised() {
        val theme = open().findPreference<ListPreference>("theme")!!

        theme.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (theme.callChangeListener("2")) theme.value = "2"

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("theme", null))
        val reopened = open().findPreference<ListPreference>("theme")!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pref_text_appearance_dark_theme), reopened.summary)
    }

    /** Both settings live in statics (the sandbox keeps statics between tests). */
    @After
    fun resetStatics() {
        MailApplication.setScreenshotsEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun switchingScreenshotsOffSecuresTheScreensOpenedAfterwards() {
        val screenshots = open().findPreference<CheckBoxPreference>("enable_screenshots")!!
        assertTrue(screenshots.isChecked)

        screenshots.performClick()

        assertFalse(MailApplication.isScreenshotsEnabled())
        val next = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        assertTrue(next.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
