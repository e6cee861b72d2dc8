/*
 * Asks the user to confirm deleting a folder and, on OK, passes the folder id to the host's
 * ConfirmDeleteCallback. newInstance packs the id, the name and two flags into the arguments.
 * onAttach requires the attaching context to implement the callback. onCreateDialog reads the
 * arguments, keeps the id in a field and picks one of two messages, and onClick sends the positive
 * button to the callback.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

/**
 * Dialog responsible to confirm the deletion of a folder.
 */
public class ConfirmDeleteFolderDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String TAG = "dialog_delete_folder";
    private static final String FOLDER_ID = "folderId";
    private static final String FOLDER_NAME = "folderName";
    private static final String SUBFOLDER_SUPPORTED = "subfoldersSupported";
    private static final String IS_IN_TRASH_FOLDER = "isInTrashFolder";
    /**
     * Set in onAttach, which throws when the context does not implement the interface, so it is
     * non-null whenever onClick runs.
     */
    private ConfirmDeleteCallback callback;
    /**
     * Copied from the arguments in onCreateDialog so that onClick can pass it on without reading
     * the bundle again.
     */
    private long folderIdToDelete;

    
    /**
     * Creates a new instance with parameters specifying the operation.
     */
    public static ConfirmDeleteFolderDialogFragment newInstance(long localFolder, String folderName, final boolean subfoldersSupported, final boolean isInTrashFolder) {
        ConfirmDeleteFolderDialogFragment df = new ConfirmDeleteFolderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(FOLDER_ID, localFolder);
        bundle.putString(FOLDER_NAME, folderName);
        bundle.putBoolean(SUBFOLDER_SUPPORTED, subfoldersSupported);
        bundle.putBoolean(IS_IN_TRASH_FOLDER, isInTrashFolder);
        df.setArguments(bundle);
        return df;
    }
    
    /**
     * Requires the context to implement {@link ConfirmDeleteCallback}.
     */
    @Override
    public void onAttach(Context ctxt) {
        super.onAttach(ctxt);
        // Only the context, normally the hosting activity, is checked; a parent fragment
        // implementing the callback is not accepted.
        if (ctxt instanceof ConfirmDeleteCallback) {
            callback = (ConfirmDeleteCallback)ctxt;
        } else {
            throw new IllegalArgumentException("Context must implement EditFolderNameCallback");
        }
    }
    
    /**
     * Create the specific dialog for the operation.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ComponentProvider.getApplicationComponent().inject(this);
        // getLong returns 0 if the key is absent, so a dialog created without newInstance would
        // report folder id 0.
        folderIdToDelete = getArguments().getLong(FOLDER_ID);
        String folderName = getArguments().getString(FOLDER_NAME);
        boolean subfoldersSupported = getArguments().getBoolean(SUBFOLDER_SUPPORTED);
        boolean isInTrashFolder = getArguments().getBoolean(IS_IN_TRASH_FOLDER);

        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        alertDialogBuilder.setTitle(R.string.dialog_confirm_delete_title);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, this);
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, this);

        // Example: subfolders supported and not in trash gives the trash-action question;
        // subfolders supported but already in trash (or subfolders unsupported) gives the plain
        // deletion question. Both messages get folderName as their format argument.
        if (subfoldersSupported && !isInTrashFolder) {
            alertDialogBuilder.setMessage(getString(R.string.deletefolder_trash_action_question, folderName));
        } else {
            alertDialogBuilder.setMessage(getString(R.string.deletefolder_action_question, folderName));
        }
        return alertDialogBuilder.create();
    }
    
    /**
     * Callback called for confirmation or dismission of the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first for every button, before any callback runs.
        dialog.dismiss();

        // Only BUTTON_POSITIVE triggers deletion; negative and any other value take the default
        // branch and just dismiss the fragment.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE :
                callback.deleteFolder(folderIdToDelete);
                break;
            default :
                dismiss();
                break;
        }
    }

    /**
     * Interface for the callback that is responsible for performing the delete operation.
     */
    public interface ConfirmDeleteCallback {
        
        /**
         * Receives the folder id that was passed to newInstance.
         */
        void deleteFolder(long folderIdToDelete);
    }
}
