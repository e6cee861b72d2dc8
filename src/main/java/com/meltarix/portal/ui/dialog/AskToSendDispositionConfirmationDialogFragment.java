/*
 * Asks whether a disposition notification should be sent and forwards the yes or no answer to a
 * ConfirmationCallback. onCreateView looks for the callback on the parent fragment first and then
 * on the context, so the host must implement the interface before the view is built. Both button
 * handlers call the callback and depend on that lookup having set it.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;

import de.web.mobile.android.mail.R;

public class AskToSendDispositionConfirmationDialogFragment extends GenericDialogFragment {
    public static final String TAG = "AskToSendDispositionConfirmationDialogFragment";
    private ConfirmationCallback confirmationCallback;

    public static AskToSendDispositionConfirmationDialogFragment newInstance(Context context) {
        AskToSendDispositionConfirmationDialogFragment fragment = new AskToSendDispositionConfirmationDialogFragment();
        fragment.setArguments(getGenericArgsBundle(R.string.disposition_confirmation_dialog_title,
                R.string.disposition_confirmation_dialog_text, R.string.dialog_yes, R.string.dialog_no, false, context));
        return fragment;
    }

    public AskToSendDispositionConfirmationDialogFragment() {
        // With no retained instance, a re-created dialog finds its callback again from its new
        // host in onCreateView.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If both the parent fragment and the context implement the interface, the parent fragment
        // wins. If neither does, the exception stops view creation, so the button handlers never
        // see a null callback.
        if (getParentFragment() instanceof ConfirmationCallback || getContext() instanceof ConfirmationCallback) {
            confirmationCallback = (ConfirmationCallback)
                    (getParentFragment() instanceof ConfirmationCallback ? getParentFragment() : getContext());
        } else {
            throw new IllegalArgumentException("Caller must implement ConfirmationCallback");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onNegativeButtonClicked() {
        confirmationCallback.onDenyDispositionNotification();
    }

    @Override
    protected void onPositiveButtonClicked() {
        // "Yes" maps to sending the notification and "No" maps to denying it; only the callback is
        // notified here.
        confirmationCallback.onSendDispositionNotification();
    }

    public interface ConfirmationCallback {

        void onDenyDispositionNotification();

        void onSendDispositionNotification();
    }
}
