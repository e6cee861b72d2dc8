/*
 * Builds the general settings screen from an XML preference resource and wires its entries: the
 * queue entries open the upload and download queue activities, the theme list applies a day/night
 * mode, and the PIN and biometric switches drive the lock screen. Preferences are looked up lazily
 * by key, so onCreate must inject dependencies and inflate the XML before any init method touches
 * them. While resumed, the fragment listens to the injected SharedPreferences, so a change to the
 * PIN protection key re-syncs the switch and the visibility of the PIN and biometric entries.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * This fragment shows the general preferences.
 */
class GeneralPreferenceFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Each lookup uses !!, so it throws if the key is missing from the inflated hierarchy or if it
     * is read before addPreferencesFromResource runs. The PIN entries are searched inside
     * prefScreen rather than from the fragment root.
     */
    private val biometricPref by lazyUnsynchronized { findPreference<SwitchPreference>(PREF_BIOMETRIC_PROTECTION)!! }
    private val pinPref by lazyUnsynchronized { prefScreen.findPreference<Preference>(PREF_PIN)!! }
    private val pinProtectionPref by lazyUnsynchronized { prefScreen.findPreference<SwitchPreference>(PREF_ENABLE_PIN_PROTECTION)!! }
    private val pinSettingsPref by lazyUnsynchronized { prefScreen.findPreference<Preference>(PREF_PIN_SETTINGS)!! }
    private val prefScreen by lazyUnsynchronized { findPreference<PreferenceScreen>(PREF_SCREEN)!! }
    private val themePref by lazyUnsynchronized { findPreference<ListPreference>(PREF_KEY_THEME)!! }
    private val uploadQueue by lazyUnsynchronized { findPreference<Preference>(PREF_KEY_UPLOAD_QUEUE)!! }
    private val downloadQueue by lazyUnsynchronized { findPreference<Preference>(PREF_KEY_DOWNLOAD_QUEUE)!! }

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * requireContext throws unless the fragment is attached; the first read happens in
     * initBiometricPreference during onCreate.
     */
    private val biometricManager by lazy {
        BiometricManager.from(requireContext())
    }

    private val disposables = CompositeDisposable()

    /**
     * Preferences are added in onCreate instead, because injection has to come first.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // intentionally left blank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the init calls below, which read hostApi, preferences and
        // dayAndNightModeHelper.
        ComponentProvider.getApplicationComponent().inject(this)

        // Add 'general' preferences, defined in the XML file
        addPreferencesFromResource(R.xml.cloud_settings_screen_preferences)

        // These init calls come after inflation because the lazy lookups would throw on an empty
        // hierarchy.
        initDownloadQueuePreference()

        initUploadQueuePreference()

        initThemePreference()

        initLockScreenPrefs()
    }

    override fun onPause() {
        super.onPause()
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only between onResume and onPause, so preference changes made
        // while paused cause no refresh here.
        preferences.registerOnSharedPreferenceChangeListener(this)
        tracker.callTracker(TrackerSection.PI_SETTINGS_GENERAL)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun initDownloadQueuePreference() {
        downloadQueue.setOnPreferenceClickListener {
            // The fragment must be attached here, since a null activity makes the cast throw.
            DownloadQueueActivity.startActivity(activity as Activity)
            true
        }
    }

    private fun initUploadQueuePreference() {
        uploadQueue.setOnPreferenceClickListener {
            UploadQueueActivity.startActivity(activity as Activity)
            true
        }
    }

    private fun initThemePreference() {
        // In an all-in-one host, the theme entry is removed and gets no listener. Otherwise, the
        // chosen value is passed to the helper, and returning true lets the ListPreference store
        // it.
        if (!hostApi.isAllInOne) {
            themePref.setOnPreferenceChangeListener { _, value ->
                dayAndNightModeHelper.applyDayNightMode(value as String)
                true
            }
        } else {
            prefScreen.removePreferenceRecursively(PREF_KEY_THEME)
        }
    }

    private fun initLockScreenPrefs() {
        // If the host refuses, the whole PIN settings group is disabled and hidden, and the PIN
        // and biometric lookups are never made.
        if (hostApi.lockScreen.isModuleAllowedToConfigureLockScreen()) {
            initPinPreferences(pinPref, pinProtectionPref)
            initBiometricPreference(biometricPref)
            updateLockScreenPreferenceVisibility()
        } else {
            with(pinSettingsPref) {
                isEnabled = false
                isVisible = false
            }
        }
    }

    private fun initPinPreferences(
        pinPreference: Preference,
        pinProtectionPreference: SwitchPreference
    ) {
        pinPreference.setOnPreferenceClickListener {
            // Each dialog is shown in the child fragment manager under the tag "pin".
            PinDialogFragment.createInstance(1).show(childFragmentManager, "pin")
            true
        }

        pinProtectionPreference.setOnPreferenceChangeListener { _, newValue ->
            if (newValue as Boolean) {
                // create pin and enable pin protection
                PinDialogFragment.createInstance(2).show(childFragmentManager, "pin")
            } else {
                // disable pin protection and delete pin
                PinDialogFragment.createInstance(0).show(childFragmentManager, "pin")
            }
            // Returning false rejects the toggle, so the switch is not saved here. It changes only
            // when PREF_ENABLE_PIN_PROTECTION changes in preferences, which reaches
            // updateLockScreenPreferenceVisibility through onSharedPreferenceChanged.
            false
        }
    }

    private fun initBiometricPreference(pref: SwitchPreference) {
        // Either a strong or a weak authenticator is enough. Any other result, such as no enrolled
        // biometrics, disables the switch and shows the disabled summary.
        val biometricReady = biometricManager.canAuthenticate(
            BIOMETRIC_STRONG or BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
        pref.isEnabled = biometricReady
        pref.setSummary(
            if (biometricReady) R.string.cloud_pref_text_biometric_summary_enabled
            else R.string.cloud_pref_text_biometric_summary_disabled
        )
    }

    private fun updateLockScreenPreferenceVisibility() {
        // The value defaults to false when it was never set. The switch is then unchecked, and the
        // PIN and biometric entries are hidden.
        val pinPrefEnabled = preferences.getBoolean(PREF_ENABLE_PIN_PROTECTION, false)
        pinProtectionPref.isChecked = pinPrefEnabled
        pinPref.isVisible = pinPrefEnabled
        biometricPref.isVisible = pinPrefEnabled
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only this key triggers a refresh. A null key, or any other key, is ignored.
        if (key == PREF_ENABLE_PIN_PROTECTION) {
            updateLockScreenPreferenceVisibility()
        }
    }

    companion object {
        /**
         * These keys must match the keys in the XML resource, because every lookup asserts
         * non-null.
         */
        private const val PREF_ENABLE_PIN_PROTECTION = "enablepinprotection"
        const val PREF_KEY_THEME = "cloud_theme"
        private const val PREF_KEY_UPLOAD_QUEUE = "upload_queue"
        private const val PREF_KEY_DOWNLOAD_QUEUE = "download_queue"
        const val PREF_PIN = "pin"
        const val PREF_BIOMETRIC_PROTECTION = "cloud_enablebiometricprotection"
        private const val PREF_PIN_SETTINGS = "pin_settings"
        private const val PREF_SCREEN = "preference_screen"
        const val TAG = "GeneralPreferenceFragment"

        @JvmStatic
        fun newInstance(): GeneralPreferenceFragment {
            // Each call returns a new fragment with no arguments.
            return GeneralPreferenceFragment()
        }
    }
}
