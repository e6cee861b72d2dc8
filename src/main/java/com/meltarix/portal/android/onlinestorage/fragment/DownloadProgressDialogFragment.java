package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * Shows the progress of a file being downloaded to be opened, returned or shared. When the
 * download is done it posts a {@link DownloadFinishedEvent} (which the screen that asked acts on)
 * and closes; a failed or cancelled download just closes it.
 */
public class DownloadProgressDialogFragment extends DialogFragment {

    private static final String ARG_NAME = "name";
    private static final String ARG_FILE = "file";
    private static final String ARG_RESOURCE = "resource";
    private static final String ARG_COMPONENT_NAME = "componentName";
    private static final String ARG_FILE_MODE = "fileMode";

    private ProgressBar progressBar;

    /**
     * What was downloaded and what for; posted once the download finished.
     */
    public static class DownloadFinishedEvent {
        private final Resource resource;
        private final File file;
        private final FileMode fileMode;
        private final ComponentName componentName;

        public DownloadFinishedEvent(Resource resource, File file, FileMode fileMode, ComponentName componentName) {
            this.resource = resource;
            this.file = file;
            this.fileMode = fileMode;
            this.componentName = componentName;
        }

        public Resource getResource() {
            return resource;
        }

        public File getFile() {
            return file;
        }

        public FileMode getFileMode() {
            return fileMode;
        }

        /**
         * The app chosen to share the file with; null unless shared.
         */
        public ComponentName getComponentName() {
            return componentName;
        }
    }

    public static DownloadProgressDialogFragment newInstance(String name, File fileToDownloadTo, Resource resource,
                                                             @Nullable ComponentName componentName, FileMode fileMode) {
        DownloadProgressDialogFragment fragment = new DownloadProgressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_NAME, name);
        arguments.putSerializable(ARG_FILE, fileToDownloadTo);
        arguments.putParcelable(ARG_RESOURCE, resource);
        arguments.putParcelable(ARG_COMPONENT_NAME, componentName);
        arguments.putSerializable(ARG_FILE_MODE, fileMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.cloud_dialog_download_progress, null);
        TextView name = view.findViewById(R.id.download_progress_name);
        name.setText(requireArguments().getString(ARG_NAME));
        progressBar = view.findViewById(R.id.download_progress_bar);
        progressBar.setMax(100);
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadProgressEvent event) {
        if (!FileDownloaderForExternalOpening.UNIQUE_ID_OF_DOWNLOAD_PROGRESS.equals(event.getIdInTable())) {
            return;
        }
        switch (event.getResultCode()) {
            case DownloadProgressEvent.RESULT_PROGRESS:
                progressBar.setProgress(event.getProgress());
                break;
            case DownloadProgressEvent.RESULT_SUCCESS:
            case DownloadProgressEvent.RESULT_CACHE_HIT:
                Bundle arguments = requireArguments();
                EventBus.getDefault().post(new DownloadFinishedEvent(
                        arguments.getParcelable(ARG_RESOURCE),
                        (File) arguments.getSerializable(ARG_FILE),
                        (FileMode) arguments.getSerializable(ARG_FILE_MODE),
                        arguments.getParcelable(ARG_COMPONENT_NAME)));
                dismissAllowingStateLoss();
                break;
            case DownloadProgressEvent.RESULT_ERROR:
            case DownloadProgressEvent.RESULT_CANCELLED:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
