/*
 * Retained, non-cancelable progress dialog that encrypts a mail in the background and reports the
 * outcome to its hosting activity. newInstance stores the serialized task data, onCreate starts
 * the encryption with MailEncrypter on an IO thread, and the result comes back on the main thread
 * to onEncryptionResult. That method maps the outcome to onMailEncrypted or onEncryptionError on
 * OnEncryptionTaskListener. When the result arrives while the fragment is detached, the dismiss
 * flag holds the dismissal until onAttach runs again. The subscription is disposed only in
 * onDestroy, so the work survives configuration changes.
 */
package com.meltarix.android.pgp.view.dialogs;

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
import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.model.EncryptUriResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class EncryptMailTaskFragment extends DialogFragment {
    public static final String TAG = "EncryptMailTaskFragment";
    private static final String EXTRA_DATA = "extra:data";

    private Disposable disposable;
    private MailEncrypter mailEncrypter;
    private OnEncryptionTaskListener mListener;
    /**
     * Set when the result arrives while the fragment is not added, so the next onAttach performs
     * the dismissal it could not do then.
     */
    private boolean dismiss;

    public static EncryptMailTaskFragment newInstance(final EncryptMailTaskData data) {
        EncryptMailTaskFragment encryptMailTaskFragment = new EncryptMailTaskFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DATA, data);
        encryptMailTaskFragment.setArguments(args);
        encryptMailTaskFragment.setCancelable(false);
        // Retaining the instance keeps the running subscription and the dismiss flag across
        // activity recreation, and onCreate runs only once.
        encryptMailTaskFragment.setRetainInstance(true);
        return encryptMailTaskFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach has already run, so the listener is set when encryption starts or when the
        // missing-password path calls it.
        mailEncrypter = new MailEncrypter(requireContext());
        if (getArguments() != null) {
            EncryptMailTaskData data = (EncryptMailTaskData) getArguments().getSerializable(EXTRA_DATA);
            if (data != null) {
                startEncrypting(data);
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    public void startEncrypting(EncryptMailTaskData data) {
        if (data.getPrivateKeyPassword() == null) {
            Timber.w("Private key password is missing. Dismissing decrypting task fragment.");
            // Without a password nothing is encrypted; the host is asked for one, passing false,
            // and this dialog closes.
            mListener.requestPrivateKeyPasswordForEncryption(false);
            dismissAllowingStateLoss();
        } else {
            // encrypt in the background, deliver the result on the main thread
            disposable = Single.fromCallable(() -> mailEncrypter.encrypt(data.getAccountId(), data.getAddresses(), data.getSenderEmail(),
                    data.getMimeMessagePath(), data.getPrivateKeyPassword()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEncryptionResult, throwable -> {
                        // A thrown error, and a null result (which a Single can't carry), reach
                        // the host as no result, so it is told and the dialog is dismissed.
                        Timber.e(throwable);
                        onEncryptionResult(null);
                    });
        }
    }

    /**
     * Maps the outcome to a callback: null reports error 2, a result code other than 1 is passed
     * on unchanged, and code 1 with a null payload also reports 2; for example code 3 gives
     * onEncryptionError(3). If no listener is attached, nothing is reported.
     */
    private void onEncryptionResult(EncryptUriResult encryptUriResult) {
        if (mListener != null) {
            if (encryptUriResult == null) {
                mListener.onEncryptionError(2);
            } else if (encryptUriResult.getResultCode() != 1) {
                mListener.onEncryptionError(encryptUriResult.getResultCode());
            } else {
                if (encryptUriResult.getResult() == null) {
                    mListener.onEncryptionError(2);
                } else {
                    mListener.onMailEncrypted(encryptUriResult.getResult());
                }
            }
        }
        // Dismissing is only possible while added; otherwise the flag defers it to onAttach.
        if (this.isAdded()) {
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
        messageTV.setText(R.string.pgp_encrypt_progress_text);
        builder.setTitle(R.string.pgp_encrypt_progress_title);
        builder.setView(progressBar);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * The listener is taken from the activity, not the context argument, and a host that does not
     * implement the interface fails here with a ClassCastException.
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        try {
            mListener = (OnEncryptionTaskListener) getActivity();
        } catch (final ClassCastException e) {
            Timber.e(e, "listener must implement OnEncryptionTaskListener");
            throw new ClassCastException(context.toString() + " must implement OnEncryptionTaskListener");
        }
        if (dismiss) {
            dismiss = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the retained fragment from holding the old activity, and
        // results arriving in the gap are not delivered.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // The retained fragment outlives a configuration change, so the encryption keeps running
        // while it is detached and is only disposed when the fragment itself is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // On a retained instance the dialog is torn down on configuration change, and clearing its
        // dismiss listener keeps DialogFragment's onDismiss from removing the fragment along with
        // it.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }
}
