/*
 * Turns a batch of content URIs into a manual upload, using a headless retained fragment that runs
 * two background steps in order. On resume it reads its arguments once and checks the destination
 * folder for name conflicts. With no conflicts it goes straight to preparing the sources;
 * otherwise a ConflictDialogFragment gets the URIs and calls back through
 * prepareSourcesAndStartUpload. Preparation may persist read permission or copy each file to
 * temporary storage, then hands the sources to TransferHelper. Dialogs go through the activity's
 * fragment manager and wait in pendingDialogFragments while the fragment is not resumed. accountId
 * and sharedFromAnotherApp come from the arguments and are read by both tasks.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class PrepareFilesToUploadFragment extends Fragment implements ConflictDialogFragment.FileUploader {

    /**
     * Tag under which start() finds and replaces an earlier instance in the fragment manager.
     */
    public static final String TAG = "PrepareFilesToUploadFragment";
    private static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    private static final String KEY_PARENT_KEY = "KEY_PARENT_KEY";
    private static final String KEY_URIS = "KEY_URIS";
    private static final String KEY_SHOULD_CLOSE_ACTIVITY = "KEY_SHOULD_CLOSE_ACTIVITY";
    private static final String KEY_SHARED_FROM_ANOTHER_APP = "KEY_SHARED_FROM_ANOTHER_APP";

    /**
     * The injected fields are filled in onCreate through the application component, so they are
     * null before that call.
     */
    @Inject
    TransferHelper transferHelper;
    @Inject
    FileImportHelper fileImportHelper;
    /**
     * Set from the arguments when the process starts. Read later by both background tasks, by the
     * temporary-copy path and by the upload call.
     */
    private AccountId accountId;
    private Context appContext;
    /**
     * Chooses whether preparation persists URI permissions or copies files, and whether a cancel
     * releases them.
     */
    private boolean sharedFromAnotherApp;
    /**
     * Dialogs requested while the fragment was not resumed or was detached, kept in request order
     * until showPendingDialogs can show them.
     */
    private final List<Pair<DialogFragment, String>> pendingDialogFragments = new ArrayList<>();


    public static void start(
        FragmentManager fragmentManager,
        AccountId accountId,
        String destinationResourceId,
        List<Uri> uris,
        boolean dialogShouldCloseActivity,
        boolean sharedFromAnotherApp
    ) {
        // Only one instance may exist under TAG. executePendingTransactions makes the removal of
        // the old one finish before the new one is added under the same tag.
        PrepareFilesToUploadFragment prepareFilesToUploadFragment =
            (PrepareFilesToUploadFragment) fragmentManager.findFragmentByTag(PrepareFilesToUploadFragment.TAG);
        if (prepareFilesToUploadFragment != null) {
            fragmentManager.beginTransaction().remove(prepareFilesToUploadFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        PrepareFilesToUploadFragment fragment = PrepareFilesToUploadFragment.newInstance(
            accountId,
            destinationResourceId,
            uris,
            dialogShouldCloseActivity,
            sharedFromAnotherApp
        );

        // A fragment with no view, added only by tag. It starts the work itself from onResume once
        // it is attached.
        fragmentManager.beginTransaction().add(fragment, PrepareFilesToUploadFragment.TAG).commitAllowingStateLoss();
    }

    private static PrepareFilesToUploadFragment newInstance(
        AccountId accountId,
        String destinationResourceId,
        List<Uri> uris,
        boolean dialogShouldCloseActivity,
        boolean sharedFromAnotherApp
    ) {
        PrepareFilesToUploadFragment fragment = new PrepareFilesToUploadFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ACCOUNT_ID, accountId);
        args.putString(KEY_PARENT_KEY, destinationResourceId);
        // Copied into an ArrayList because a Bundle only stores parcelable lists of that type.
        args.putParcelableArrayList(KEY_URIS, new ArrayList<>(uris));
        args.putBoolean(KEY_SHOULD_CLOSE_ACTIVITY, dialogShouldCloseActivity);
        args.putBoolean(KEY_SHARED_FROM_ANOTHER_APP, sharedFromAnotherApp);
        fragment.setArguments(args);

        // Retaining the instance keeps the pending-dialog queue and the outer reference of a
        // running task alive across configuration changes.
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        appContext = requireContext().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending dialogs are shown before the new work starts, so the order in which they were
        // requested is kept.
        showPendingDialogs();
        startCopyingAndUploadProcessBasedOnFragmentArgumentsAndClearThem();
    }

    /**
     * Runs at most once per set of arguments. Later resumes find no KEY_ACCOUNT_ID and do nothing.
     */
    private void startCopyingAndUploadProcessBasedOnFragmentArgumentsAndClearThem() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_ACCOUNT_ID)) {
            accountId = arguments.getParcelable(KEY_ACCOUNT_ID);
            String destinationResourceId = arguments.getString(KEY_PARENT_KEY);
            List<Uri> uris = arguments.getParcelableArrayList(KEY_URIS);
            boolean dialogShouldCloseActivity = arguments.getBoolean(KEY_SHOULD_CLOSE_ACTIVITY);
            sharedFromAnotherApp = arguments.getBoolean(KEY_SHARED_FROM_ANOTHER_APP);

            new CheckFileNamesConflictsTask(uris, dialogShouldCloseActivity, destinationResourceId).execute();

            // Clearing the arguments is what stops the conflict check from running again on each
            // later onResume.
            arguments.clear();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        showPendingDialogs();
    }

    /**
     * Shows queued dialogs in order and drops each one once shown. If the fragment stops being
     * resumed partway through, the rest stay queued for the next call from onResume or
     * onPrepareOptionsMenu.
     */
    private void showPendingDialogs() {
        Iterator<Pair<DialogFragment, String>> iterator = pendingDialogFragments.iterator();
        while (iterator.hasNext() && isResumed() && !isDetached()) {
            Pair<DialogFragment, String> next = iterator.next();
            showDialogFragment(next);
            iterator.remove();
        }
    }

    /**
     * DialogFragment.show commits a transaction, and that cannot run after the activity has saved
     * its state. So the dialog is deferred unless the fragment is resumed and attached.
     */
    private void showDialogWhenPossible(DialogFragment dialogFragment, String tag) {
        Pair<DialogFragment, String> pair = new Pair<>(dialogFragment, tag);
        if (isResumed() && !isDetached()) {
            showDialogFragment(pair);
        } else {
            pendingDialogFragments.add(pair);
        }
    }

    private void showDialogFragment(Pair<DialogFragment, String> dialogFragmentStringPair) {
        DialogFragment first = dialogFragmentStringPair.first;
        String second = dialogFragmentStringPair.second;
        // Shown in the activity's fragment manager, not a child manager, so hideProgressDialog can
        // find the progress dialog there by tag.
        first.show(requireActivity().getSupportFragmentManager(), second);
    }

    /**
     * Callback for the conflict dialog and for the no-conflict path. The current progress dialog
     * is hidden first because PrepareSourcesTask.onPreExecute shows its own.
     */
    @Override
    public void prepareSourcesAndStartUpload(
        final String parentKey,
        final List<Source.Manual> sources,
        final boolean shouldCloseActivity
    ) {
        hideProgressDialog();
        new PrepareSourcesTask(parentKey, shouldCloseActivity).execute(sources.toArray(new Source.Manual[0]));
    }

    private void startUpload(String parentResourceId, List<Source.Manual> sources, boolean shouldCloseActivity) {
        hideProgressDialog();
        transferHelper.startManualUpload(sources, parentResourceId, accountId);
        // isAdded guards requireActivity, which would throw if the fragment is no longer attached
        // when the upload starts.
        if (shouldCloseActivity && isAdded()) {
            requireActivity().finish();
        }
    }

    private void showProgressDialog(String title, String message, DialogInterface.OnCancelListener cancelListener) {
        IndeterminateProgressDialogFragment dialog =
            IndeterminateProgressDialogFragment.Companion.newCancelableInstance(title, message);
        // Cancelable only when a listener is given. The conflict check passes null and cannot be
        // cancelled, while preparation passes a listener that cancels its task.
        dialog.setCancelable(cancelListener != null);
        dialog.setCancelListener(cancelListener);
        showDialogWhenPossible(dialog, "IndeterminateProgressDialogFragment");
    }

    /**
     * Dismisses by the shared tag while allowing state loss, so it also works after the activity
     * has saved its state. A missing dialog, for example one still waiting in the queue, is only
     * logged.
     */
    private void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("IndeterminateProgressDialogFragment");
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            } else {
                Timber.e("dialog is null");
            }
        }
    }

    /**
     * First step: looks up which of the URIs clash with names in the destination folder, while a
     * wait dialog that cannot be cancelled is shown.
     */
    private class CheckFileNamesConflictsTask extends AsyncTask<Void, Void, Map<Uri, String>> {

        private final List<Uri> uris;
        private final boolean dialogShouldCloseActivity;
        private final String parentKey;

        private CheckFileNamesConflictsTask(List<Uri> uris, boolean dialogShouldCloseActivity, String parentKey) {
            this.uris = uris;
            this.dialogShouldCloseActivity = dialogShouldCloseActivity;
            this.parentKey = parentKey;
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog(
                appContext.getString(R.string.cloud_async_title),
                appContext.getString(R.string.cloud_txt_please_wait),
                null
            );
        }

        @Override
        protected Map<Uri, String> doInBackground(Void... params) {
            // Runs off the main thread and uses the account set from the arguments before execute
            // was called.
            return ResourceHelper.getConflictedItems(appContext.getContentResolver(), parentKey, uris, accountId);
        }

        @Override
        protected void onPostExecute(Map<Uri, String> conflicted) {
            // An empty map means no clashes, so every URI becomes a plain manual source and
            // preparation starts at once.
            if (conflicted.isEmpty()) {
                prepareSourcesAndStartUpload(parentKey, Source.fromUris(uris), dialogShouldCloseActivity);
            } else {
                hideProgressDialog();
                ConflictDialogFragment conflictDialog = ConflictDialogFragment.newInstance(
                    uris,
                    conflicted,
                    parentKey,
                    dialogShouldCloseActivity
                );
                // The dialog is given this fragment as its uploader, so resolving the conflicts
                // returns through prepareSourcesAndStartUpload.
                conflictDialog.setFileUploader(PrepareFilesToUploadFragment.this);
                showDialogWhenPossible(conflictDialog, "ConflictDialogFragment");
            }
        }
    }

    /**
     * Second step: rewrites each source's URI into one that stays readable for the upload, then
     * starts the upload or shows an error.
     */
    private class PrepareSourcesTask
        extends AsyncTask<Source.Manual, Void, AsyncTaskResult<List<Source.Manual>>> {
        private final String parentKey;
        private final boolean shouldCloseActivity;

        PrepareSourcesTask(final String parentKey, final boolean shouldCloseActivity) {
            super();
            this.parentKey = parentKey;
            this.shouldCloseActivity = shouldCloseActivity;
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog(
                appContext.getString(R.string.cloud_async_title),
                appContext.getString(R.string.cloud_txt_please_wait),
                dialogInterface -> {
                    // Cancelling the dialog cancels the task, which leads to onCancelled instead
                    // of onPostExecute.
                    cancel(true);
                }
            );
        }

        @Override
        protected AsyncTaskResult<List<Source.Manual>> doInBackground(Source.Manual... sources) {
            // The first exception from any source ends the loop and fails the whole batch. The
            // error is wrapped so onPostExecute can show it instead of throwing.
            try {
                List<Source.Manual> out = new ArrayList<>(sources.length);

                for (Source.Manual source : sources) {
                    Uri destinationUri = source.getUri();
                    if (sharedFromAnotherApp) {
                        destinationUri = tryToPersistUriOrCopyFileToTemporaryStorage(source, destinationUri);
                    }
                    // A new source keeps the existing resource id and carries the original or
                    // rewritten URI.
                    out.add(new Source.Manual(destinationUri, source.getExistingResourceId()));
                }
                return new AsyncTaskResult<>(out);
            } catch (Exception e) {
                Timber.w(e, "Copying failed");
                return new AsyncTaskResult<>(e);
            }
        }

        /**
         * Tries to keep the read grant on the shared URI beyond the sharing app's temporary grant.
         * If that is refused and the source counts as external, it copies the file to temporary
         * storage and returns a file URI. Otherwise it returns the URI it was given.
         */
        private Uri tryToPersistUriOrCopyFileToTemporaryStorage(Source source, Uri destinationUri) throws IOException {
            try {
                appContext.getContentResolver().takePersistableUriPermission(
                    source.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                // The permission cannot be persisted: fall back to a temporary copy for external sources
                if (FileImportHelper.isResourceExternalSource(source)) {
                    // An IOException from the copy reaches doInBackground and fails the batch.
                    destinationUri = Uri.fromFile(fileImportHelper.copyToTemporaryFileFromUri(appContext,
                            accountId,
                            source.getUri()));
                }
            }
            return destinationUri;
        }

        /**
         * If the task finished before the cancel, its result still arrives here. Read grants taken
         * for non-temporary URIs are then released so they are not left persisted.
         */
        @Override
        protected void onCancelled(final AsyncTaskResult<List<Source.Manual>> listAsyncTaskResult) {
            hideProgressDialog();

            if (listAsyncTaskResult != null && listAsyncTaskResult.getResult() != null) {
                for (Source.Manual source : listAsyncTaskResult.getResult()) {
                    if (!FileUtils.isTemporaryUpload(accountId, source.getUri()) && sharedFromAnotherApp) {
                        // try to release the persisted read permission
                        try {
                            appContext.getContentResolver().releasePersistableUriPermission(source.getUri(),
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (final Exception e) {
                            Timber.w(e, "Failed to Release Persistable Uri Permission");
                        }
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(AsyncTaskResult<List<Source.Manual>> taskResult) {
            hideProgressDialog();

            // A non-null result means success. An error result, or a success built with a null
            // list, takes the error branch.
            if (taskResult.getResult() != null) {
                startUpload(parentKey, taskResult.getResult(), shouldCloseActivity);
            } else {
                String errorMessage = mapExceptionToErrorMessage(taskResult.getError());
                showErrorMessage(errorMessage);
            }
        }


        /**
         * Example: an IOException whose message contains "No space left" maps to the disk-full
         * text. Any other exception, an IOException with a null message, or a null error maps to
         * the generic load failure.
         */
        private String mapExceptionToErrorMessage(Exception e) {
            String errorMessage;

            if (e instanceof IOException && e.getMessage() != null
                    && (e.getMessage().contains("No space left") || e.getMessage().contains("Quota exceeded"))) {
                errorMessage = appContext.getString(R.string.cloud_error_disk_full);
            } else {
                errorMessage = appContext.getString(R.string.cloud_error_file_could_not_be_loaded);
            }

            return errorMessage;
        }

        /**
         * Uses the activity when the fragment is still attached and the application context
         * otherwise, so the message still shows after detaching.
         */
        private void showErrorMessage(String errorMessage) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                StyledToast.make(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                StyledToast.make(appContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Holds either a result or an error, depending on which constructor was used. The other field
     * stays null.
     */
    public static class AsyncTaskResult<T> {
        private T result;
        private Exception error;

        public T getResult() {
            return result;
        }

        public Exception getError() {
            return error;
        }

        public AsyncTaskResult(T result) {
            this.result = result;
        }

        public AsyncTaskResult(Exception error) {
            this.error = error;
        }

    }
}
