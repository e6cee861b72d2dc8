/*
 * Keeps the app covered until the user unlocks it, and closes at once whenever the pin lock
 * manager already reports unlocked, both at creation and on every resume. The user can unlock with
 * a PIN typed on the pad, which reports through the PinLockChangeListener callbacks and is checked
 * once complete. Biometrics can also unlock it when the stored preference and the device both
 * allow them. Either success goes through unlock, which marks the manager unlocked before
 * finishing. Logout asks the view model to delete all accounts, and the activity finishes when
 * that deletion posts true.
 */
package com.meltarix.portal.ui.pinlock

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.fingerprint.BiometricAuthenticator
import com.meltarix.portal.fingerprint.BiometricAuthenticatorCallback
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.interception.InterceptionFetchedEvent
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity

import de.web.mobile.android.mail.R

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity to lock the application
 */
class LockScreenActivity : BaseActivity(), BiometricAuthenticatorCallback, PinLockChangeListener {
    @field:Inject
    lateinit var viewModelFactory: LockScreenViewModelFactory

    @field:Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: LockScreenViewModel

    private val subTitleView by lazyBindView<MaterialTextView>(R.id.subtitle)

    private val pinPadView by lazyBindView<PinPadView>(R.id.pinlock_view)

    private val indicatorsView by lazyBindView<ScreenLockIndicatorDotsView>(R.id.dot_indicators)

    private val topMessageView by lazyBindView<MaterialTextView>(R.id.message_top)

    private val bottomMessageView by lazyBindView<MaterialTextView>(R.id.message_bottom)

    private val logoutView by lazyBindView<MaterialButton>(R.id.logout)

    private var useBioMetricAuthentication: Boolean = false

    private var biometricAuthenticator: BiometricAuthenticator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(LockScreenViewModel::class.java)

        // This is checked before the layout is set, so an already unlocked app finishes without
        // inflating or wiring any view.
        if (!viewModel.screenPinLockManager.isLocked) {
            finish()
            return
        }

        setContentView(R.layout.activity_screenlock)
        handleBackPress()
        viewModel.loadUserName()
        viewModel.userNameLiveData.observe(this, Observer { userName -> subTitleView.text = userName })
        viewModel.deleteAccountSuccessLiveData.observe(this, Observer { deleted ->
            if (deleted) {
                finish()
            }
        })

        // The pad feeds keystrokes to this activity and drives the dot indicators directly.
        pinPadView.pinLockChangeListener = this
        pinPadView.indicatorDotsView = indicatorsView

        // This must run before the check below, since it is what sets useBioMetricAuthentication;
        // when that is false the pad loses its biometric key.
        setupBiometricAuthenticator(savedInstanceState)

        if (!useBioMetricAuthentication) {
            pinPadView.hideBioMetricKey()
        }

        logoutView.setOnClickListener {
            tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_LOGOUT_EVENT)
            viewModel.deleteAllAccounts()
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        }
        onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * Back sends the whole task to the background instead of finishing, so the lock screen stays
     * in place until a real unlock.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    /**
     * A saved instance state takes priority, which keeps the choice across recreation. On a fresh
     * start biometrics are used only if the preference is on and the device can authenticate; for
     * example, preference true but no capability gives false.
     */
    private fun setupBiometricAuthenticator(savedInstanceState: Bundle?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        biometricAuthenticator = BiometricAuthenticator(this)

        if (savedInstanceState != null) {
            useBioMetricAuthentication = savedInstanceState.getBoolean(USE_BIOMETRIC_PREF, false)
        } else {
            val usePref = prefs.getBoolean(USE_BIOMETRIC_PREF, false)
            useBioMetricAuthentication = usePref && (biometricAuthenticator?.canUseBiometricAuthentication() ?: false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.screenPinLockManager.isLocked) {
            finish()
            return
        }

        tracker.callAccountIndependentTracker(MailTrackerSections.LOCKED)

        // Each resume restores the prompt text, hides the error views and clears the pad, then
        // restarts the biometric prompt. onPause cancels it, so the prompt runs only while this
        // screen is in front.
        switchAuthenticationMethod(useBioMetricAuthentication)
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.cancelAuthentication()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USE_BIOMETRIC_PREF, useBioMetricAuthentication)
    }

    /**
     * The manager is marked unlocked before finishing, so a later instance of this screen finishes
     * at once rather than showing.
     */
    private fun unlock() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(this)
        viewModel.screenPinLockManager.setUnlocked()
        finish()
    }

    /**
     * Compares the full entered PIN with the stored one by string equality. A mismatch shows the
     * error in the theme's error colour, clears the pad and shakes the dots, while a match is
     * tracked and unlocks.
     */
    private fun validatePin(pinCode: String) {
        val isPinValid = (pinCode == pinLockManager.pin)

        if (!isPinValid) {
            topMessageView.text = getString(R.string.lock_screen_wrong_pin)
            topMessageView.setTextColor(resolveColorAttribute(this, R.attr.colorError))
            topMessageView.visibility = View.VISIBLE
            pinPadView.reset()
            pinPadView.shakeIndicators()
        } else {
            tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_PIN_UNLOCKED)
            unlock()
        }

        // The bottom message and logout button appear only after a wrong PIN; the next keystroke
        // hides them again through onChanged.
        bottomMessageView.visibility = if (isPinValid) View.INVISIBLE else View.VISIBLE
        logoutView.visibility = if (isPinValid) View.INVISIBLE else View.VISIBLE
    }

    private fun switchAuthenticationMethod(useBiometricAuthentication: Boolean) {
        topMessageView.text = getString(
            if (useBiometricAuthentication) R.string.lock_screen_enter_pin_biometric
            else R.string.lock_screen_enter_pin
        )

        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE
        pinPadView.reset()
    }

    override fun authenticationSucceeded() {
        tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_BIOMETRIC_UNLOCKED)
        unlock()
    }

    /**
     * Biometric callbacks are moved onto the UI thread before touching views. Falling back to PIN
     * here leaves useBioMetricAuthentication set, so the biometric key and the next resume can
     * start biometrics again.
     */
    override fun biometricPromptError(information: String) {
        runOnUiThread {
            topMessageView.text = information
            switchAuthenticationMethod(false)
        }
    }

    override fun biometricPromptCanceled() {
        runOnUiThread {
            switchAuthenticationMethod(false)
            biometricAuthenticator?.cancelAuthentication()
        }
    }

    override fun onChanged(length: Int, pin: String) {
        topMessageView.visibility = View.INVISIBLE
        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE
    }

    override fun onComplete(pin: String) {
        validatePin(pin)
    }

    override fun onEmpty() {
    }

    /**
     * Tapping the biometric key restarts the prompt, and does nothing when biometrics are off.
     */
    override fun onBiometricAuthenticationRequest() {
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: InterceptionFetchedEvent) {
    }

    override fun getScreenName(): String = "lock_screen"

    companion object {
        /**
         * The same key serves both the default shared preferences and the saved instance state.
         */
        private const val USE_BIOMETRIC_PREF = "use_fingerprint"
    }
}
