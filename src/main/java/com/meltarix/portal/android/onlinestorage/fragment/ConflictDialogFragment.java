package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.transfer.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asked before an upload when some of the files already exist in the target folder: the existing
 * files can be replaced, the new ones uploaded next to them (the server then renames them), or
 * the conflicting files left out.
 */
public class ConflictDialogFragment extends DialogFragment {

    /**
     * Receives the files to upload once the user decided. Each conflicting file carries the id
     * of the existing resource when it is to replace it.
     */
    public interface FileUploader {
        void prepareSourcesAndStartUpload(String parentKey, List<Source.Manual> sources, boolean shouldCloseActivity);
    }

    private static final String KEY_URIS = "uris";
    private static final String KEY_CONFLICTED_URIS = "conflictedUris";
    private static final String KEY_CONFLICTED_IDS = "conflictedIds";
    private static final String KEY_PARENT_KEY = "parentKey";
    private static final String KEY_CLOSE_ACTIVITY = "shouldCloseActivity";

    @Nullable
    private FileUploader fileUploader;

    public static ConflictDialogFragment newInstance(List<Uri> uris, Map<Uri, String> conflicted,
                                                     String parentKey, boolean shouldCloseActivity) {
        ConflictDialogFragment fragment = new ConflictDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_URIS, new ArrayList<>(uris));
        ArrayList<Uri> conflictedUris = new ArrayList<>(conflicted.keySet());
        ArrayList<String> conflictedIds = new ArrayList<>();
        for (Uri uri : conflictedUris) {
            conflictedIds.add(conflicted.get(uri));
        }
        args.putParcelableArrayList(KEY_CONFLICTED_URIS, conflictedUris);
        args.putStringArrayList(KEY_CONFLICTED_IDS, conflictedIds);
        args.putString(KEY_PARENT_KEY, parentKey);
        args.putBoolean(KEY_CLOSE_ACTIVITY, shouldCloseActivity);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFileUploader(@Nullable FileUploader fileUploader) {
        this.fileUploader = fileUploader;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uploader is not kept across recreation, so a restored dialog has nobody to answer.
        if (fileUploader == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final List<Uri> conflictedUris = args.getParcelableArrayList(KEY_CONFLICTED_URIS);
        final int conflictCount = conflictedUris != null ? conflictedUris.size() : 0;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cloud_conflict_dialog_title)
                .setMessage(getString(R.string.cloud_conflict_dialog_message, conflictCount))
                .setPositiveButton(R.string.cloud_conflict_dialog_replace, (dialog, which) -> upload(Choice.REPLACE))
                .setNeutralButton(R.string.cloud_conflict_dialog_keep_both, (dialog, which) -> upload(Choice.KEEP_BOTH))
                .setNegativeButton(R.string.cloud_conflict_dialog_skip, (dialog, which) -> upload(Choice.SKIP))
                .create();
    }

    private enum Choice { REPLACE, KEEP_BOTH, SKIP }

    private void upload(Choice choice) {
        if (fileUploader == null) {
            return;
        }
        Bundle args = requireArguments();
        List<Uri> uris = args.getParcelableArrayList(KEY_URIS);
        List<Uri> conflictedUris = args.getParcelableArrayList(KEY_CONFLICTED_URIS);
        List<String> conflictedIds = args.getStringArrayList(KEY_CONFLICTED_IDS);
        Map<Uri, String> conflicted = new HashMap<>();
        if (conflictedUris != null && conflictedIds != null) {
            for (int i = 0; i < conflictedUris.size() && i < conflictedIds.size(); i++) {
                conflicted.put(conflictedUris.get(i), conflictedIds.get(i));
            }
        }
        List<Source.Manual> sources = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                if (!conflicted.containsKey(uri)) {
                    sources.add(new Source.Manual(uri));
                } else if (choice == Choice.REPLACE) {
                    sources.add(new Source.Manual(uri, conflicted.get(uri)));
                } else if (choice == Choice.KEEP_BOTH) {
                    sources.add(new Source.Manual(uri));
                }
            }
        }
        fileUploader.prepareSourcesAndStartUpload(args.getString(KEY_PARENT_KEY), sources,
                args.getBoolean(KEY_CLOSE_ACTIVITY));
    }
}
