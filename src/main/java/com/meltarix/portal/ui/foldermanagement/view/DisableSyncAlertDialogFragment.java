package com.meltarix.portal.ui.foldermanagement.view;

import android.content.Context;
import android.os.Bundle;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.commands.mail.rest.UpdateFolderStateRestCommand;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

/**
 * This is the dialogFragment shown when you disable a synched folder and informs you what that means.
 */

public class DisableSyncAlertDialogFragment extends GenericDialogFragment {

    /**
     * Tag used to find this fragment in the fragment manager.
     */
    public static final String TAG = "DisableSyncAlertDialogFragment";
    /**
     * One executor per dialog instance; commands are sent through it when the positive button is
     * clicked.
     */
    private final RxCommandExecutor rxCommandExecutor = new RxCommandExecutor();
    private long accountId;
    private long folderId;

    /**
     * Creates a new instance of this dialog fragment.
     *
     * @param accountId             The id of the account the folder is in.
     * @param folderIdToUnsync      The unique id of the folder that will be unsynced.
     * @param applicationContext    The context.
     * @return A new instance of a fragment.
     */
    public static DisableSyncAlertDialogFragment newInstance(long accountId, long folderIdToUnsync, Context applicationContext) {
        DisableSyncAlertDialogFragment dialog = new DisableSyncAlertDialogFragment();

        Bundle args = getGenericArgsBundle(R.string.folder_sync_dialog_title,
                R.string.folder_sync_dialog_text, android.R.string.ok, android.R.string.cancel,
                true, applicationContext);

        // Ids travel in the arguments bundle so they survive fragment recreation; onCreate reads
        // them back under the same keys.
        args.putLong("accountId", accountId);
        args.putLong("folderId", folderIdToUnsync);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLong returns 0 if a key is missing, so a dialog built without newInstance would act
        // on id 0.
        accountId = getArguments().getLong("accountId");
        folderId = getArguments().getLong("folderId");
    }

    @Override
    protected void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // Tracking is sent before the sync change is issued, so the event is logged even if the
        // command later fails.
        ComponentProvider.getApplicationComponent().getTracker()
                .callTracker(accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DISABLE_PUSH_EVENT);

        disableSync(folderId);
    }

    @Override
    protected void onNegativeButtonClicked() {
        super.onNegativeButtonClicked();

        // Allowing state loss avoids an exception when the click arrives after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    /**
     * Disables sync for the given folder.
     */
    void disableSync(final long folderId) {
        FolderRepository folderRepository = ComponentProvider.getApplicationComponent().getFolderRepository();

        // The false flag sets the folder's sync state to off.
        final UpdateFolderStateRestCommand command = new UpdateFolderStateRestCommand(
                folderRepository, folderId, false);

        rxCommandExecutor.execute(command);
    }
}
