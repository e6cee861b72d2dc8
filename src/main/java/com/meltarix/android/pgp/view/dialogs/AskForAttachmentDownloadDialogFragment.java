/*
 * Non-cancelable yes/no dialog that asks whether to download a message's missing attachments. The
 * message id goes into the fragment arguments through newInstance and is read back in onCreate,
 * and the hosting activity must implement Listener. Only the positive button reaches the host, by
 * calling downloadMissingAttachments with that id; the negative button just dismisses.
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.R;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;

public class AskForAttachmentDownloadDialogFragment extends DialogFragment {

    public static final String TAG = "AskForAttachmentDownloadDialogFragment";

    public static final String ARG_MAIL_ID = "MAIL_ID";

    public interface Listener {
        void downloadMissingAttachments(final long messageId);
    }

    private long mailIdToLoad;
    private Listener listener;

    /**
     * Stores the id in the arguments bundle rather than a field so it is restored when the system
     * recreates the fragment.
     */
    public static AskForAttachmentDownloadDialogFragment newInstance(final long messageId) {
        final AskForAttachmentDownloadDialogFragment fragment = new AskForAttachmentDownloadDialogFragment();

        final Bundle args = new Bundle();
        args.putLong(ARG_MAIL_ID, messageId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Fails fast when attached to a host that does not implement Listener, so the positive button
     * always has a host to call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new IllegalArgumentException("Activity must implement Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id that newInstance put in the arguments.
        mailIdToLoad = getArguments().getLong(ARG_MAIL_ID);
    }

    protected void onPositiveButtonClicked() {
        if (listener != null) {
            listener.downloadMissingAttachments(mailIdToLoad);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Hides the soft keyboard before showing the dialog so it does not cover it.
        SoftwareKeyboardManager.hideSoftwareKeyboard(getActivity());
        final Resources resources = requireContext().getResources();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(resources.getString(R.string.message_compose_ask_for_attachment_download_dialog_title));
        builder.setMessage(resources.getString(R.string.message_compose_ask_for_attachment_download_dialog_message));
        builder.setNegativeButton(resources.getString(android.R.string.no),(dialog, id) -> dismiss());
        builder.setPositiveButton(resources.getString(android.R.string.yes),(dialog, id) -> onPositiveButtonClicked());
        // Cancelable is turned off on both the builder and the created dialog, and outside touches
        // are ignored too, so only the two buttons close it.
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
