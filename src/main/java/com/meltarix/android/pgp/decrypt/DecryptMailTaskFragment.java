package com.meltarix.android.pgp.decrypt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.R;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import timber.log.Timber;

/**
 * A retained, non-cancelable progress dialog that has the host app decrypt a stored mail (through
 * the PGP module plugin) and reports the decrypted body or an error code to the host activity.
 */
public class DecryptMailTaskFragment extends DialogFragment {
    private static final String EXTRA_MAIL_ID = "extra:mailId";
    private static final String EXTRA_PASSWORD = "extra:password";

    PgpModule.PgpModulePlugin pgpModulePlugin;

    private Disposable disposable;
    private Listener listener;
    private boolean dismiss;

    public static DecryptMailTaskFragment newInstance(long mailId, String privateKeyPassword) {
        DecryptMailTaskFragment fragment = new DecryptMailTaskFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MAIL_ID, mailId);
        args.putString(EXTRA_PASSWORD, privateKeyPassword);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgpModule.getPgpInjectionComponent().inject(this);

        Bundle args = getArguments();
        String password = args != null ? args.getString(EXTRA_PASSWORD) : null;
        if (args == null || password == null) {
            Timber.w("Mail id or private key password is missing. Dismissing decrypting task fragment.");
            if (password == null && listener != null) {
                listener.requestPrivateKeyPasswordForDecryption(false);
            }
            dismissAllowingStateLoss();
            return;
        }
        disposable = pgpModulePlugin.executeDecryptMail(args.getLong(EXTRA_MAIL_ID), password,
                (mailId, body) -> {
                    if (listener != null) {
                        listener.onMailDecrypted(mailId, body);
                    }
                    finish();
                    return Unit.INSTANCE;
                },
                errorCode -> {
                    if (listener != null) {
                        listener.onDecryptionError(errorCode);
                    }
                    finish();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Dismisses now when added, else on the next attach.
     */
    private void finish() {
        if (isAdded()) {
            dismiss = false;
            dismissAllowingStateLoss();
        } else {
            dismiss = true;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        View progressBar = inflater.inflate(R.layout.progressbar_with_text_right, null, false);
        TextView messageTV = progressBar.findViewById(R.id.txtMessage);
        messageTV.setText(R.string.pgp_decrypt_progress_text);
        builder.setTitle(R.string.pgp_decrypt_progress_title);
        builder.setView(progressBar);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof Listener)) {
            throw new ClassCastException(context + " must implement DecryptMailTaskFragment.Listener");
        }
        listener = (Listener) getActivity();
        if (dismiss) {
            dismiss = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Host of the decryption.
     */
    public interface Listener {
        void onMailDecrypted(long mailId, String bodyString);

        void onDecryptionError(int errCode);

        /**
         * No private key password was given: the host asks the user for it (showError after a wrong
         * one) and starts the decryption again with it.
         */
        void requestPrivateKeyPasswordForDecryption(boolean showError);
    }
}
