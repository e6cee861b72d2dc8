/*
 * Dialog that removes, changes or adds a PIN lock, with the mode fixed by the argument given to
 * `createInstance`. `onCreateDialog` injects the store and module, hides whichever field the mode
 * does not need, and routes both buttons to `onClick`. Confirm runs the mode's checks: the old PIN
 * must equal the stored one, and a new PIN must be exactly four characters. On success it updates
 * `PinlockStore` and notifies `FileModule`. A failed check puts an error on the relevant field and
 * leaves the dialog open. A text watcher clears that error as soon as the user edits the field.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import javax.inject.Inject;

import timber.log.Timber;

public class PinDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "pin";

    public static final int MODE_REMOVE_PIN = 0;

    public static final int MODE_CHANGE_PIN = 1;

    public static final int MODE_ADD_PIN = 2;

    private static final String ARG_MODE = "mode";

    /**
     * Sentinel for `showError` meaning "clear the error". Resource IDs are never -1, so it cannot
     * collide with a real string.
     */
    private static final int NO_ERROR = -1;

    @Inject
    PinlockStore pinlockStore;

    @Inject
    FileModule fileModule;

    @Inject
    CloudSnackbar snackBar;

    private EditText oldPin;

    private EditText newPin;

    private TextInputLayout oldPinContainer;

    private TextInputLayout newPinContainer;

    private int mMode;

    /**
     * The mode is stored in the fragment arguments rather than a field, so it survives when the
     * system recreates the fragment and `onCreateDialog` reads it again.
     */
    public static PinDialogFragment createInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        PinDialogFragment fragment = new PinDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must happen before any method that uses `pinlockStore` or `fileModule`. Every
        // path to those fields starts in this dialog.
        ComponentProvider.getApplicationComponent().inject(this);
        mMode = requireArguments().getInt(ARG_MODE);

        View inputContainer = getLayoutInflater().inflate(R.layout.cloud_dialog_pin_preference, null);
        oldPin = inputContainer.findViewById(R.id.old_pin_field);
        oldPinContainer = inputContainer.findViewById(R.id.old_pin_container);
        newPin = inputContainer.findViewById(R.id.new_pin_field);
        newPinContainer = inputContainer.findViewById(R.id.new_pin_container);
        oldPin.addTextChangedListener(new PinTextWatcher(oldPinContainer));
        newPin.addTextChangedListener(new PinTextWatcher(newPinContainer));

        switch (mMode) {
            case MODE_REMOVE_PIN:
                newPin.setVisibility(View.GONE);
                newPinContainer.setVisibility(View.GONE);
                break;
            case MODE_CHANGE_PIN:
                break;
            case MODE_ADD_PIN:
                oldPin.setVisibility(View.GONE);
                oldPinContainer.setVisibility(View.GONE);
                break;
            // With an unknown mode, both fields stay visible and confirm only logs, so the dialog
            // can only be closed.
            default:
                Timber.e("Unexpected default mode: %d", mMode);
        }

        inputContainer.findViewById(R.id.pin_dialog_confirm).setOnClickListener(this);
        inputContainer.findViewById(R.id.pin_dialog_close).setOnClickListener(this);

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        dialogBuilder.setView(inputContainer);
        dialogBuilder.setBackground(AppCompatResources.getDrawable(
                new ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                R.drawable.cloud_backup_dialog_background));
        return dialogBuilder.create();
    }

    /**
     * `TextUtils.equals` compares content, so an Editable and a String with the same characters
     * match. For example, a stored "1234" and a typed "1243" fail. The error always goes on the
     * old-PIN container, because this check is only used for the old PIN.
     */
    private boolean checkPinMatches(CharSequence pin, CharSequence pinConfirmation, int errorRes) {
        if (!TextUtils.equals(pin, pinConfirmation)) {
            showError(errorRes, oldPinContainer);
            return false;
        }
        return true;
    }

    private boolean checkPinLength(CharSequence pin, int errorRes) {
        // Only an exact length of 4 passes. For example, "123" and "12345" both fail and show the
        // error under the new-PIN field.
        if (pin.length() != 4) {
            showError(errorRes, newPinContainer);
            return false;
        }
        return true;
    }

    private void showError(int errorRes, TextInputLayout container) {
        if (errorRes != NO_ERROR) {
            container.setError(getString(errorRes));
        } else {
            container.setError(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pin_dialog_close) {
            // Closing dismisses the dialog without touching the stored PIN or the module.
            dismiss();
        } else if (id == R.id.pin_dialog_confirm) {
            updatePinAfterValidation();
        } else {
            Timber.e("Unsupported element clicked");
        }
    }

    private void updatePinAfterValidation() {
        switch (mMode) {
            case MODE_REMOVE_PIN:
                // Removal dismisses only after the old PIN matches. A wrong PIN keeps the dialog
                // open with the error showing.
                if (oldPinIsCorrect()) {
                    disablePin();
                    dismiss();
                }
                break;
            case MODE_CHANGE_PIN:
                // Changing needs two checks in sequence: old PIN correct, then the new-PIN length
                // check inside `setPin`. Either failure leaves the dialog open.
                if (oldPinIsCorrect()) {
                    setPin();
                }
                break;
            case MODE_ADD_PIN:
                // Adding skips the old-PIN check, since no PIN is set in this mode and the old
                // field is hidden.
                setPin();
                break;
            default:
                Timber.e("updatePinAfterValidation unknown mode: %d", mMode);
                break;
        }
    }

    private void setPin() {
        if (checkPinLength(newPin.getText(), R.string.cloud_settings_pin_dialog_error_pin_too_short)) {
            setPin(newPin.getText());
            dismiss();
        }
    }

    private boolean oldPinIsCorrect() {
        return checkPinMatches(oldPin.getText(), pinlockStore.getPin(), R.string.cloud_settings_pin_dialog_error_old_pin_wrong);
    }

    private void disablePin() {
        pinlockStore.deactivateLocking();
        fileModule.onPinLockingConfigured(false);
    }

    /**
     * The module is told locking is on before the store saves the PIN. `toString` copies the text
     * out of the live Editable before it is handed to the store.
     */
    private void setPin(CharSequence newPin) {
        fileModule.onPinLockingConfigured(true);
        pinlockStore.activateLocking(newPin.toString());
        StyledToast.make(requireActivity(), R.string.cloud_settings_pin_changed_toast, Toast.LENGTH_LONG).show();
    }

    private class PinTextWatcher implements TextWatcher {

        /**
         * The container whose error this watcher clears. Each field gets its own watcher, so
         * editing one field never clears the other field's error.
         */
        TextInputLayout pinContainer;

        public PinTextWatcher(TextInputLayout pinContainer) {
            this.pinContainer = pinContainer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the error, so a message like "old PIN wrong" disappears once the
            // user starts correcting the input.
            showError(NO_ERROR, pinContainer);
        }
    }
}
