package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Loads the backup folders (after syncing them with the media store), keeps the user's changes in
 * memory and writes them back when the screen is left. Saving restarts auto upload so new folders
 * are picked up, and posts on {@link BackupFolderListFinishedEventBus}.
 */
public class BackupFolderListPresenter extends Presenter<BackupFolderListView> {

    @Inject
    SyncDatabaseHelper syncDatabaseHelper;

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    BackupFolderHelperTools backupFolderHelperTools;

    @Inject
    BackupFolderListFinishedEventBus eventBus;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Loaded folders by bucket id, in list order; null until the first load finished. */
    @Nullable
    private Map<Long, BackupFolder> folders;

    private boolean changed;

    BackupFolderListPresenter() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected void onViewAttached(BackupFolderListView view) {
        if (folders == null) {
            loadFolders();
        } else {
            view.showFolders(new ArrayList<>(folders.values()));
        }
    }

    void loadFolders() {
        if (isViewAttached()) {
            getView().showProgress();
        }
        disposables.add(rxCommandExecutor.execute(() -> {
            backupFolderHelperTools.syncBackupFolders();
            return syncDatabaseHelper.queryAllFolders();
        }, loaded -> {
            Map<Long, BackupFolder> byId = new LinkedHashMap<>();
            for (BackupFolder folder : loaded) {
                byId.put(folder.getBucketId(), folder);
            }
            folders = byId;
            if (isViewAttached()) {
                getView().showFolders(new ArrayList<>(byId.values()));
            }
        }, e -> {
            Timber.e(e, "Loading backup folders failed");
            if (isViewAttached()) {
                getView().showError();
            }
        }));
    }

    void onFolderChecked(long bucketId, boolean enabled) {
        BackupFolder folder = folders != null ? folders.get(bucketId) : null;
        if (folder != null && folder.isEnabled() != enabled) {
            folder.setEnabled(enabled);
            changed = true;
        }
    }

    void onIncludeSubfoldersChecked(long bucketId, boolean include) {
        BackupFolder folder = folders != null ? folders.get(bucketId) : null;
        if (folder != null && folder.includeSubfolders() != include) {
            folder.setIncludeSubfolders(include);
            changed = true;
        }
    }

    /** Writes the changes, if any, and reports back through the view. */
    void saveFolders() {
        if (!changed || folders == null) {
            eventBus.post();
            if (isViewAttached()) {
                getView().onFoldersSaved();
            }
            return;
        }
        final List<BackupFolder> toSave = Collections.unmodifiableList(new ArrayList<>(folders.values()));
        disposables.add(rxCommandExecutor.execute(() -> {
            syncDatabaseHelper.updateFolders(toSave);
            autoUploadManager.startOrStopAutoUpload(true);
        }, () -> {
            changed = false;
            eventBus.post();
            if (isViewAttached()) {
                getView().onFoldersSaved();
            }
        }, e -> {
            Timber.e(e, "Saving backup folders failed");
            if (isViewAttached()) {
                getView().showError();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
