/*
 * Shows a modal prompt for the passphrase of an account's private key, with the key's details read
 * from the PGP provider and a checkbox for storing the passphrase. Creation arguments are read
 * during attach, after injection. The SHOULD_SYNC flag then decides which host interface the
 * attaching context must implement: PublicKeySync or PrivateKeyPasswordHandler. OK, the cancel
 * button, dialog cancellation and the back key each report to that chosen host, passing the
 * feedback and import flags through unchanged. Tracker events are sent for opening the prompt, for
 * a prompt opened after a wrong passphrase, and for choosing to store the passphrase.
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler;
import com.meltarix.android.pgp.keychain.PublicKeySync;
import com.meltarix.android.pgp.tracking.PgpTrackerSection;
import com.meltarix.android.pgp.view.KeyView;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.mail.tracking.Tracker;

import javax.inject.Inject;

import timber.log.Timber;

public class EnterPasswordDialogFragment extends DialogFragment {
    public static final String TAG = "EnterPasswordDialogFragment";
    public static final String SHOW_ERROR_ARG = "SHOW_ERROR";
    public static final String ACCOUNT_ID_ARG = "ACCOUNT_ID";
    public static final String SHOULD_SYNC = "SHOULD_SYNC";
    public static final String EXTRA_REQUEST_FEEDBACK = "EXTRA_REQUEST_FEEDBACK";
    public static final String EXTRA_REQUEST_CODE = "extra:request_code";
    public static final String EXTRA_IMPORT_PUBLIC_KEY = "extra:is_import_public_key";

    /**
     * Filled from the arguments by initArgs. They keep their false or zero defaults when the
     * arguments are absent or lack ACCOUNT_ID, so in that case the host must implement
     * PrivateKeyPasswordHandler.
     */
    private long accountId;
    private boolean showError;
    private boolean shouldSync;
    private boolean requestFeedback;

    /**
     * Only one of these two is set, depending on shouldSync, and the callbacks below use the same
     * flag to pick it.
     */
    private PrivateKeyPasswordHandler mPrivateKeyPasswordHandler;
    private PublicKeySync mPublicKeySync;

    /**
     * Both stay null when no private key row is found, which is why the show listener checks
     * inputText before opening the keyboard.
     */
    private EditText inputText;
    private TextInputLayout inputLayout;

    @Inject
    Tracker trackerHelper;

    private boolean isImportPublicKey;

    /**
     * Packs every value into the arguments bundle so it survives fragment recreation. The request
     * code is read back only when OK is pressed on the non-sync path.
     */
    public static EnterPasswordDialogFragment newInstance(
            long accountId,
            boolean showError,
            boolean shouldSync,
            boolean requestFeedback,
            int requestCode,
            boolean isExtraImportKey) {
        EnterPasswordDialogFragment dialog = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ACCOUNT_ID_ARG, accountId);
        bundle.putBoolean(SHOW_ERROR_ARG, showError);
        bundle.putBoolean(SHOULD_SYNC, shouldSync);
        bundle.putBoolean(EXTRA_REQUEST_FEEDBACK, requestFeedback);
        bundle.putInt(EXTRA_REQUEST_CODE, requestCode);
        bundle.putBoolean(EXTRA_IMPORT_PUBLIC_KEY, isExtraImportKey);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static EnterPasswordDialogFragment newInstance(
            long accountId,
            boolean showError,
            boolean shouldSync,
            boolean requestFeedback,
            boolean isExtraImportKey) {
        // Passes -1 as the request code, which the OK handler later forwards unchanged.
        return newInstance(accountId, showError, shouldSync, requestFeedback, -1, isExtraImportKey);
    }

    /**
     * Leaves every field at its default when there are no arguments, and dismisses without
     * tracking when ACCOUNT_ID is missing. Otherwise it always tracks the prompt and also tracks a
     * wrong passphrase when SHOW_ERROR is true, so a retry after a failed attempt sends both
     * events.
     */
    protected void initArgs() {
        if (getArguments() != null) {
            if (!getArguments().containsKey(ACCOUNT_ID_ARG)) {
                Timber.w("No account id found -> dismissing dialog");
                dismissAllowingStateLoss();
            } else {
                accountId = getArguments().getLong(ACCOUNT_ID_ARG);
                showError = getArguments().getBoolean(SHOW_ERROR_ARG);
                shouldSync = getArguments().getBoolean(SHOULD_SYNC);
                requestFeedback = getArguments().getBoolean(EXTRA_REQUEST_FEEDBACK);
                isImportPublicKey = getArguments().getBoolean(EXTRA_IMPORT_PUBLIC_KEY);

                trackerHelper.callTracker(accountId, PgpTrackerSection.PGP_ENTER_PRIVATE_KEY_PHRASE);

                if (showError) {
                    this.trackerHelper.callTracker(accountId, PgpTrackerSection.PGP_PRIVATE_KEY_PHRASE_WRONG);
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must come before initArgs, which uses trackerHelper. initArgs must in turn run
        // before the check below, because shouldSync picks the host interface.
        PgpModule.getPgpInjectionComponent().inject(this);
        initArgs();

        // Fails at attach time with IllegalStateException, so a host lacking the interface is
        // caught before the dialog can report to it.
        if (shouldSync) {
            if (!(context instanceof PublicKeySync)) {
                throw new IllegalStateException(context.toString() + " must implement PublicKeySync");
            }
            this.mPublicKeySync = (PublicKeySync) context;
        } else {
            if (!(context instanceof PrivateKeyPasswordHandler)) {
                throw new IllegalStateException(context.toString() + " must implement PrivateKeyPasswordHandler");
            }
            this.mPrivateKeyPasswordHandler = (PrivateKeyPasswordHandler) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.pgp_please_enter_private_key);
        setDialogContent(builder);

        // Both the cancel button and an ordinary cancel go to onCancelPressed. Since touch outside
        // is disabled below, these and the back key are the only exits besides OK.
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> onCancelPressed());
        builder.setOnCancelListener(dialogInterface -> onCancelPressed());
        // Consumes the back key and reports the cancel once, on key up, then dismisses. The
        // dialog is not cancelled by back, so the cancel listener does not also tell the host.
        builder.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dismiss();
                    onCancelPressed();
                }
                return true;
            }
            return false;
        });

        Dialog dialog = builder.create();
        // The keyboard is opened only once the dialog is on screen, and only when setDialogContent
        // created the password field.
        dialog.setOnShowListener(dialogInterface -> {
            if (inputText != null) {
                SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), inputText);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * With a private key row, fills the builder with the key view, password field, store checkbox
     * and OK button. Without a row it sets only the no-key message, leaving just cancel. With no
     * attached activity the builder keeps only its title and the buttons added by the caller.
     */
    private void setDialogContent(AlertDialog.Builder builder) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.pgp_enter_password_dialog, null);
        KeyView keyView = content.findViewById(R.id.keyring_item);
        // The cursor is needed only while the view is built. The finally block closes it on every
        // path, including when a view lookup throws.
        final Cursor cursor = PGPProviderClient.getPrivateKeyInfo(activity, accountId);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                keyView.updateKeyRingInfo(cursor, 2);
                this.inputText = content.findViewById(R.id.edt_password);
                inputText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                this.inputLayout = content.findViewById(R.id.pgp_password_text_input_layout);
                CheckBox checkBox = content.findViewById(R.id.checkbox_store);
                TextView txtPWInvalid = content.findViewById(R.id.txt_password_invalid);
                // The error appears in two places, as a separate text line and on the input
                // layout, and only when the dialog was opened after a wrong passphrase.
                txtPWInvalid.setVisibility(showError ? View.VISIBLE : View.GONE);
                if (showError) {
                    inputLayout.setError(getString(R.string.pgp_password_invalid_title));
                }
                builder.setView(content);
                builder.setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    boolean shouldBeStored = checkBox.isChecked();
                    if (shouldBeStored) {
                        trackerHelper.callTracker(accountId, PgpTrackerSection.PGP_PRIVATE_KEY_PHRASE_STORED);
                    }
                    // Taken exactly as typed; an empty field is passed on as an empty string.
                    String password = inputText.getText().toString();
                    dismiss();
                    if (shouldSync) {
                        mPublicKeySync.onPasswordEntered(password, shouldBeStored, requestFeedback, isImportPublicKey);
                    } else {
                        // With arguments, the stored code is used, with 0 as the fallback if the
                        // key is missing; without arguments, -1 is sent. For example, the overload
                        // without a request code stores -1, and that -1 reaches the handler.
                        int requestCode = getArguments() != null ? getArguments().getInt(EXTRA_REQUEST_CODE, 0) : -1;
                        mPrivateKeyPasswordHandler.onPrivateKeyPasswordEntered(password, shouldBeStored, requestFeedback, requestCode, isImportPublicKey);
                    }
                });
            } else {
                builder.setMessage(R.string.pgp_no_private_key_error);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Reports the abort, with no password, to whichever host onAttach stored.
     */
    private void onCancelPressed() {
        if (shouldSync) {
            this.mPublicKeySync.onCancelPrivateKeyPassword(requestFeedback, isImportPublicKey);
        } else {
            this.mPrivateKeyPasswordHandler.onNoPrivateKeyPasswordEntered(requestFeedback, isImportPublicKey);
        }
    }
}
