package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution;

/**
 * Dialog fragment displayed if the target operation has to handle a name conflict, i.e. another entry already exists in
 * the destination folder with the same name. see {@link TargetOperationConflictResolution} for the possible
 * user choice decisions.
 */
public class TargetOperationConflictResolutionDialogFragment extends DialogFragment {

    /**
     * The hosting parent fragment must implement this callback, because the button handlers cast
     * getParentFragment() to it without any check.
     */
    public interface TargetOperationConflictResolutionCallback {
        void onOperationConflictResolved(
                GenericTargetOperationPerformer performer,
                String progressTitle,
                String progressText,
                TargetOperationConflictResolution resolution);
    }

    /**
     * Argument keys for the Bundle built in newInstance and read back in onCreate; renaming one on
     * only one side silently yields null or 0.
     */
    private static final String OPERATION_PERFORMER = "operationPerformer";
    private static final String PROGRESS_TITLE = "progressTitle";
    private static final String PROGRESS_MESSAGE = "progressMessage";
    private static final String NUMBER_OF_CONFLICTING_ITEMS = "numberOfConflictingItems";
    /**
     * Tag used when showing the fragment; its value differs from the class name, so look-ups by
     * tag must use this constant.
     */
    public static final String TAG = "FileNameConflictResolutionDialogFragment";

    private GenericTargetOperationPerformer operationPerformer;
    private String progressTitle;
    private String progressText;
    private int numberOfConflictingItems;

    /**
     * The framework recreates the fragment through this no-argument constructor, so all state
     * travels in the arguments Bundle rather than constructor parameters.
     */
    public TargetOperationConflictResolutionDialogFragment() {
        /*
         * Required empty constructor.
         */
    }

    /**
     * Creates a new instance with the given arguments.
     * @param operationPerformer Operation performer which needs a conflict decision.
     * @param progressTitle Progress title to be shown on the progress page.
     * @param progressText Progress message to be shown on the progress page.
     * @param numberOfConflictingItems Number of conflicting file names affected by this conflict dialog.
     * @return Dialog fragment instance.
     */
    public static TargetOperationConflictResolutionDialogFragment newInstance(
            GenericTargetOperationPerformer operationPerformer,
            String progressTitle,
            String progressText,
            int numberOfConflictingItems) {
        // The performer is stored as a Parcelable so that it survives recreation of the fragment
        // together with the other arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable(OPERATION_PERFORMER, operationPerformer);
        bundle.putString(PROGRESS_TITLE, progressTitle);
        bundle.putString(PROGRESS_MESSAGE, progressText);
        bundle.putInt(NUMBER_OF_CONFLICTING_ITEMS, numberOfConflictingItems);

        TargetOperationConflictResolutionDialogFragment dialogFragment = new TargetOperationConflictResolutionDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance, so a missing
        // Bundle fails early instead of leaving nulls.
        Bundle bundle = requireArguments();
        operationPerformer = bundle.getParcelable(OPERATION_PERFORMER);
        progressTitle = bundle.getString(PROGRESS_TITLE);
        progressText = bundle.getString(PROGRESS_MESSAGE);
        // A missing count reads as 0, which picks the plural form for zero items in the title and
        // message.
        numberOfConflictingItems = bundle.getInt(NUMBER_OF_CONFLICTING_ITEMS);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        // The count selects the plural form, so a dialog for 1 conflict and one for 3 conflicts
        // get different wording.
        return dialogBuilder.setTitle(getResources().getQuantityString(R.plurals.cloud_conflict_file_name_dialog_title, numberOfConflictingItems))
                 .setMessage(getResources().getQuantityString(R.plurals.cloud_conflict_file_name_dialog_message, numberOfConflictingItems))
                 .setPositiveButton(R.string.cloud_conflict_file_name_dialog_overwrite, (dialog, which) -> {
                     // The dialog is dismissed before the parent is called back; the parent
                     // receives the stored performer and progress texts unchanged.
                     dialog.dismiss();
                     ((TargetOperationConflictResolutionCallback) getParentFragment()).onOperationConflictResolved(
                             operationPerformer,
                             progressTitle,
                             progressText,
                             TargetOperationConflictResolution.OVERWRITE
                     );
                 }).setNeutralButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                 .setNegativeButton(R.string.cloud_conflict_file_name_dialog_keep_both, (dialog, which) -> {
                     // Choosing to keep both entries maps to RENAME, not to a separate resolution
                     // value.
                     dialog.dismiss();
                     ((TargetOperationConflictResolutionCallback) getParentFragment()).onOperationConflictResolved(
                             operationPerformer,
                             progressTitle,
                             progressText,
                             TargetOperationConflictResolution.RENAME
                     );
                 })
                 .create();
    }
}
