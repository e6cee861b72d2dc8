/*
 * Settings screen for the app lock. It lets the user turn a PIN lock on or off, change the PIN,
 * pick the lock timeout and allow biometric unlock. Preferences come from an XML resource and are
 * wired to PinLockManager, which holds the lock state. Each PIN step opens a PinDialogFragment
 * with a request code, and onPinDialogDismissed routes the answer by that code, sometimes opening
 * the next dialog. Enabling asks for a new PIN and then its confirmation; changing asks for the
 * current PIN, a new PIN, then confirmation; disabling asks for the current PIN. The first entry
 * of a new PIN is held in newPin between dialogs and kept in the saved state across recreation.
 */
package com.meltarix.portal.ui.preferences;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.fingerprint.BiometricAuthenticator;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

public class PinPreferenceFragment extends PreferenceFragmentCompat implements PinDialogFragment.PinDialogCallback {

    private static final String PREFERENCE_LOCK_SCREEN = "lock_screen";
    private static final String PREFERENCE_LOCK_SCREEN_PIN = "lock_screen_pin";
    private static final String PREFERENCE_LOCK_TIMEOUT = "lock_screen_timeout";
    private static final String PREFERENCE_BIOMETRIC = "use_fingerprint";
    /**
     * Bundle key for newPin, so a confirmation dialog restored after recreation can still compare
     * against the first entry.
     */
    private static final String KEY_NEW_PIN_FOR_RESTORE = "key_new_pin";

    private ListPreference timeoutPreference;
    private CheckBoxPreference chkEnableScreenLock;
    private SwitchPreference useBiometricSwitch;
    private BiometricAuthenticator biometricAuthenticator;
    /**
     * First entry of a new PIN that is awaiting confirmation; null until a new-PIN dialog accepts
     * an entry.
     */
    private String newPin;

    @Inject
    PinLockManager pinLockManager;

    @Inject
    Tracker trackerHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the init methods below read pinLockManager and
        // trackerHelper.
        ComponentProvider.getApplicationComponent().inject(this);

        addPreferencesFromResource(R.xml.global_lock_prefs);
        timeoutPreference = (ListPreference) findPreference(PREFERENCE_LOCK_TIMEOUT);
        chkEnableScreenLock = (CheckBoxPreference) findPreference(PREFERENCE_LOCK_SCREEN);
        // This entry acts as a clickable item that starts the change-PIN flow by asking for the
        // current PIN.
        final PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference(PREFERENCE_LOCK_SCREEN_PIN);
        useBiometricSwitch = (SwitchPreference) findPreference(PREFERENCE_BIOMETRIC);
        biometricAuthenticator = new BiometricAuthenticator(requireActivity());

        if (preferenceScreen != null) {
            preferenceScreen.setOnPreferenceClickListener(preference -> {
                PinDialogFragment.newInstance(PinDialogFragment.REQUEST_ENTER_PIN).show(getChildFragmentManager(), PinDialogFragment.TAG);
                return true;
            });
        }
        // Order matters: the checkbox is set from PinLockManager in
        // initEnableScreenLockCheckPreference before initBiometricPreference reads it to enable
        // the biometric switch.
        initTimeoutPreference();
        initEnableScreenLockCheckPreference();
        initBiometricPreference();
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_NEW_PIN_FOR_RESTORE)) {
                newPin = savedInstanceState.getString(KEY_NEW_PIN_FOR_RESTORE);
            }
        }
        trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_PIN_SETTINGS_SHOWN);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty pending PIN is saved. A restored fragment without the key therefore
        // leaves newPin null.
        if (!TextUtils.isEmpty(newPin)) {
            outState.putString(KEY_NEW_PIN_FOR_RESTORE, newPin);
        }
    }

    protected void initBiometricPreference() {
        // The switch is hidden when biometric authentication is not possible. Even when it is
        // possible, the switch is enabled only while the screen lock is checked.
        final boolean availableMethodsForBiometricLock = isBiometricAuthenticationPossible();

        useBiometricSwitch.setVisible(availableMethodsForBiometricLock);
        useBiometricSwitch.setEnabled(availableMethodsForBiometricLock && chkEnableScreenLock.isChecked());
        useBiometricSwitch.setSummary(availableMethodsForBiometricLock
                ? R.string.lock_screen_setting_fingerprint_summary_enabled
                : R.string.lock_screen_setting_fingerprint_summary_disabled);
        useBiometricSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            // For a SwitchPreference, newValue is a Boolean, and equals(true) compares it with the
            // autoboxed TRUE.
            if (newValue.equals(true)) {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_BIOMETRIC_ENABLED_EVENT);
            } else {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_BIOMETRIC_DISABLED_EVENT);
            }
            return true;
        });
    }

    private void initTimeoutPreference() {
        // The stored delay is shown by matching its string form to a list entry value, after which
        // getEntry gives the label. For example, a delay of 5 needs an entry value of "5", or the
        // entry, and so the summary, is null.
        timeoutPreference.setValue(String.valueOf(pinLockManager.getLockDelay()));
        timeoutPreference.setSummary(timeoutPreference.getEntry());

        timeoutPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            final String stringValue = newValue.toString();
            // The value is set by hand before returning so that getEntry already reflects the new
            // choice for the summary. The delay is then parsed back from that string, so entry
            // values must be integers.
            timeoutPreference.setValue(stringValue);
            timeoutPreference.setSummary(timeoutPreference.getEntry());
            pinLockManager.setLockDelay(Integer.parseInt(timeoutPreference.getValue()));
            trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_SCREENLOCK_SHOW_INTERVAL_CHANGED_EVENT);
            return true;
        });
    }

    private void initEnableScreenLockCheckPreference() {
        chkEnableScreenLock.setChecked(pinLockManager.isLockingEnabled());
        chkEnableScreenLock.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean newCheckValue = (boolean) newValue;
            DialogFragment pinDialogFragment;
            boolean updatePreference = true;
            // Unchecking while locking is on asks for the current PIN and lets the box uncheck at
            // once. Any other change starts the new-PIN flow and returns false, so the box stays
            // as it was until the PIN is confirmed.
            if (!newCheckValue && pinLockManager.isLockingEnabled()) {
                pinDialogFragment = PinDialogFragment.newInstance(PinDialogFragment.REQUEST_ENTER_PIN_FOR_DISABLE);
            } else {
                pinDialogFragment = PinDialogFragment.newInstance(PinDialogFragment.REQUEST_NEW_PIN);
                updatePreference = false;
            }

            pinDialogFragment.show(getChildFragmentManager(), PinDialogFragment.TAG);
            return updatePreference;
        });
    }

    @Override
    public void onPinDialogDismissed(boolean isPositive, int requestCode, String enteredPin) {
        // A cancelled new-PIN or confirm-PIN dialog matches no branch, so nothing changes and the
        // checkbox keeps the state its listener left it in.
        if (isPositive && requestCode == PinDialogFragment.REQUEST_NEW_PIN) {
            processPositiveButtonAndNewPin(enteredPin);
        } else if (isPositive && requestCode == PinDialogFragment.REQUEST_CONFIRM_PIN) {
            processPositivButtonAndConfirmPin(enteredPin);
        } else if (requestCode == PinDialogFragment.REQUEST_ENTER_PIN_FOR_DISABLE) {
            processDisablePinRequest(isPositive, enteredPin);
        } else if (requestCode == PinDialogFragment.REQUEST_ENTER_PIN) {
            processEnterPin(isPositive, enteredPin);
        } else if (requestCode == PinDialogFragment.REQUEST_NEW_PIN_FOR_CHANGE) {
            processChangePinWithNewPin(isPositive, enteredPin);
        } else if (requestCode == PinDialogFragment.REQUEST_CONFIRM_PIN_AFTER_CHANGE) {
            processChangePinAndConfirmPin(isPositive, enteredPin);
        }
    }

    private void processChangePinAndConfirmPin(boolean isPositive, final String enteredPin) {
        if (isPositive) {
            // Compares the second entry with the first. On a mismatch the stored PIN is left as it
            // was.
            if (newPin.equals(enteredPin)) {
                pinLockManager.setPin(newPin);
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_SCREENLOCK_PIN_CHANGED_EVENT);
            } else {
                showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
            }
        }
    }

    private void processChangePinWithNewPin(boolean isPositive, final String enteredPin) {
        if (isPositive) {
            // Only an exact-length entry is accepted: 123 is rejected, while 1234 moves on to the
            // confirm dialog.
            if (enteredPin != null && enteredPin.length() == PinDialogFragment.PIN_LENGTH) {
                newPin = enteredPin;
                PinDialogFragment.newInstance(PinDialogFragment.REQUEST_CONFIRM_PIN_AFTER_CHANGE).show(getChildFragmentManager(),
                        PinDialogFragment.TAG);
            } else {
                showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong_length);
            }
        }
    }

    private void processEnterPin(boolean isPositive, final String enteredPin) {
        if (isPositive) {
            // The current PIN must match before a new one can be chosen.
            if (pinLockManager.getPin()
                    .equals(enteredPin)) {
                PinDialogFragment.newInstance(PinDialogFragment.REQUEST_NEW_PIN_FOR_CHANGE).show(getChildFragmentManager(),
                        PinDialogFragment.TAG);
            } else {
                showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong);
            }
        }
    }

    private void processDisablePinRequest(boolean isPositive, String enteredPin) {
        // There are three outcomes. A correct PIN turns locking off. Cancel re-checks the box the
        // change listener already cleared. A wrong PIN re-checks it and shows an error.
        if (isPositive && pinLockManager.getPin()
                .equals(enteredPin)) {
            pinLockManager.setLockingEnabled(false);
            chkEnableScreenLock.setChecked(false);
            useBiometricSwitch.setEnabled(false);
            trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_SCREENLOCK_PIN_DISABLED_EVENT);
        } else if (!isPositive) {
            chkEnableScreenLock.setChecked(true);
            useBiometricSwitch.setEnabled(isBiometricAuthenticationPossible());
        } else {
            chkEnableScreenLock.setChecked(true);
            useBiometricSwitch.setEnabled(isBiometricAuthenticationPossible());
            showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
        }
    }

    private void processPositivButtonAndConfirmPin(String enteredPin) {
        if (newPin.equals(enteredPin)) {
            // Locking is switched on only here, after both entries match. Until now the checkbox
            // listener had refused the change.
            pinLockManager.setLockingEnabled(true);
            pinLockManager.setPin(newPin);
            chkEnableScreenLock.setChecked(true);
            useBiometricSwitch.setEnabled(isBiometricAuthenticationPossible());
            // Reports the biometric switch's current state when the lock is turned on.
            if (useBiometricSwitch.isChecked()) {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_BIOMETRIC_ENABLED_EVENT);
            } else {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_BIOMETRIC_DISABLED_EVENT);
            }
            trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_SCREENLOCK_PIN_ENABLED_EVENT);
        } else {
            showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
        }
    }

    private boolean isBiometricAuthenticationPossible() {
        return biometricAuthenticator.canUseBiometricAuthentication();
    }

    private void processPositiveButtonAndNewPin(String enteredPin) {
        // A wrong-length entry, for example two characters, ends the enable flow and forces the
        // checkbox and biometric switch off.
        if (enteredPin != null && enteredPin.length() == PinDialogFragment.PIN_LENGTH) {
            newPin = enteredPin;
            PinDialogFragment.newInstance(PinDialogFragment.REQUEST_CONFIRM_PIN).show(getChildFragmentManager(), PinDialogFragment.TAG);
        } else {
            chkEnableScreenLock.setChecked(false);
            useBiometricSwitch.setEnabled(false);
            showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong_length);
        }
    }

    private void showSnackbarWrongPin(int textToShow) {
        // Needs the fragment's view to exist, because requireView throws otherwise.
        Snackbar snackbar = Snackbar.make(requireView(), textToShow, Snackbar.LENGTH_LONG);
        TextView snackbarView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
