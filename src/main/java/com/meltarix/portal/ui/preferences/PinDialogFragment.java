/*
 * Asks the user for a PIN of up to four characters in a Material alert dialog and reports the
 * outcome to its parent fragment when the dialog closes. The request code passed to newInstance is
 * stored in the arguments and read back in onCreate. It selects the title and is echoed back, so
 * the parent can tell which step of its PIN flow answered. The OK and Cancel handlers only record
 * the result in an EnteredDataHolder; onDismiss later delivers it through PinDialogCallback and
 * hides the soft keyboard. The parent fragment must implement PinDialogCallback, or attaching
 * throws.
 */
package com.meltarix.portal.ui.preferences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;

import de.web.mobile.android.mail.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public class PinDialogFragment extends DialogFragment {

    private static final String REQUEST_CODE_KEY = "Request_Code";
    /**
     * Delay in milliseconds before focus is requested again in landscape.
     */
    private static final int REQUEST_FOCUS_INTERVAL = 1000;

    public static final String TAG = "PinDialogFragment";
    /**
     * Maximum number of characters the input accepts; the parent also checks entries against it
     * for an exact length.
     */
    public static final int PIN_LENGTH = 4;
    /**
     * Each request code names the step of the PIN flow that opened the dialog and is echoed back
     * unchanged in the callback.
     */
    public static final int REQUEST_NEW_PIN = 1;
    public static final int REQUEST_CONFIRM_PIN = 2;
    public static final int REQUEST_ENTER_PIN = 3;
    public static final int REQUEST_ENTER_PIN_FOR_DISABLE = 4;
    public static final int REQUEST_NEW_PIN_FOR_CHANGE = 5;
    public static final int REQUEST_CONFIRM_PIN_AFTER_CHANGE = 6;

    private int requestCode;

    /**
     * Null until a button is pressed. It stays null if the dialog is dismissed another way, such
     * as the back key, so no callback is made then.
     */
    private EnteredDataHolder enteredDataHolder;

    private PinDialogCallback pinDialogCallback;

    private EditText pinEditText;

    /**
     * Set by the button handlers so onDismiss still hides the keyboard if the insets no longer
     * report it visible by then.
     */
    private boolean closeKeyboard = false;

    /**
     * Passing the code through arguments rather than a constructor lets it survive the system
     * recreating the fragment.
     */
    public static PinDialogFragment newInstance(@PinRequestCode final int requestCode) {
        PinDialogFragment fragment = new PinDialogFragment();
        Bundle args = new Bundle();
        args.putInt(REQUEST_CODE_KEY, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = requireArguments().getInt(REQUEST_CODE_KEY);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The callback must be the parent fragment, not the activity, so this dialog has to be
        // shown through the parent's child fragment manager.
        if (getParentFragment() instanceof PinDialogCallback) {
            this.pinDialogCallback = (PinDialogCallback) getParentFragment();
        } else {
            throw new IllegalStateException("Activity does not implement PinDialogCallback");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        final View pinView = layoutInflater.inflate(R.layout.pin_dialogfragment, null, false);
        pinEditText = pinView.findViewById(R.id.pin_dialog_edittext);
        // A single LengthFilter caps input at PIN_LENGTH characters and drops anything beyond it,
        // so typing 12345 leaves 1234.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(PIN_LENGTH);
        pinEditText.setFilters(filterArray);
        pinEditText.requestFocus();
        // Keeps the keyboard from switching to full-screen extract mode, where it would hide the
        // dialog.
        pinEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);

        final AlertDialog dialog =
                new MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(getDialogTitle())
                        .setView(pinView)
                        .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                            // Keyboard visibility is sampled while pinEditText is still attached
                            // to the dialog's window.
                            closeKeyboard = isSystemKeyboardVisible();
                            enteredDataHolder = new EnteredDataHolder(true, requestCode, pinEditText.getText().toString());
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
                            closeKeyboard = isSystemKeyboardVisible();
                            // Cancel still records a holder, with a null PIN, so the parent is
                            // told about the cancel.
                            enteredDataHolder = new EnteredDataHolder(false, requestCode, null);
                        })
                        .create();

        // The keyboard is shown only once the dialog window is shown, so the edit text has a
        // window to receive input.
        dialog.setOnShowListener(dialog1 -> {
            SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), pinEditText);
            final boolean landscape = getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
            if (landscape) {
                pinEditText.postDelayed(() -> pinEditText.requestFocus(), REQUEST_FOCUS_INTERVAL);
            }
        });
        return dialog;
    }

    /**
     * Maps the six request codes onto three titles: new-PIN codes share one, enter codes share
     * another and confirm codes a third. Any other value gives -1.
     */
    @SuppressLint("SwitchIntDef")
    private int getDialogTitle() {
        int title;
        switch (requestCode) {
            case REQUEST_NEW_PIN:
            case REQUEST_NEW_PIN_FOR_CHANGE: {
                title = R.string.account_settings_lock_pin_first_time_title;
                break;
            }
            case REQUEST_ENTER_PIN:
            case REQUEST_ENTER_PIN_FOR_DISABLE: {
                title = R.string.account_settings_lock_pin_confirm_unlock_title;
                break;
            }
            case REQUEST_CONFIRM_PIN:
            case REQUEST_CONFIRM_PIN_AFTER_CHANGE: {
                title = R.string.account_settings_lock_pin_confirm_title;
                break;
            }
            default: {
                title = -1;
                break;
            }
        }
        return title;
    }

    /**
     * Source retention means this only drives lint checks on int parameters and has no effect at
     * runtime.
     */
    @IntDef({ REQUEST_NEW_PIN, REQUEST_CONFIRM_PIN, REQUEST_ENTER_PIN, REQUEST_ENTER_PIN_FOR_DISABLE, REQUEST_NEW_PIN_FOR_CHANGE,
            REQUEST_CONFIRM_PIN_AFTER_CHANGE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PinRequestCode {

    }

    public interface PinDialogCallback {

        void onPinDialogDismissed(boolean isPositive, @PinRequestCode int requestCode, String enteredPin);
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback runs after super.onDismiss, and only when a button press has set the
        // holder.
        if (enteredDataHolder != null) {
            pinDialogCallback.onPinDialogDismissed(
                    enteredDataHolder.isPositive, enteredDataHolder.requestCode, enteredDataHolder.enteredPin);
        }

        // Hides the keyboard if it was up when a button was pressed or is still up now. This
        // covers both button and non-button dismissals.
        if (closeKeyboard || isSystemKeyboardVisible()) {
            SoftwareKeyboardManager.hideSoftwareKeyboard(getActivity());
        }
    }

    /**
     * Returns the configuration's orientation, or -1 if reading resources throws, for example once
     * the fragment is detached. A value of -1 matches no orientation, so the landscape refocus is
     * skipped.
     */
    private int getOrientation() {
        int orientationNumber = -1;
        final Configuration sysConfiguration;
        try {
            sysConfiguration = getResources().getConfiguration();
            orientationNumber =  sysConfiguration.orientation;
        } catch (Exception exc) {
            Timber.e(exc);
        }
        return orientationNumber;
    }

    private boolean isSystemKeyboardVisible() {
        WindowInsetsCompat rootInset = ViewCompat.getRootWindowInsets(pinEditText);
        // Null insets, as before the view is attached to a window, count as the keyboard not being
        // visible.
        if (rootInset == null) {
            return false;
        }
        return rootInset.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * Snapshot of one button press: whether OK was chosen, the request code, and the typed PIN,
     * which is null on cancel.
     */
    private static class EnteredDataHolder {
        boolean isPositive;
        @PinRequestCode
        int requestCode;
        String enteredPin;

        public EnteredDataHolder(boolean isPositive, @PinRequestCode int requestCode, String enteredPin) {
            this.isPositive = isPositive;
            this.requestCode = requestCode;
            this.enteredPin = enteredPin;
        }
    }
}
