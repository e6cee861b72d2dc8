package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.mvp.MVPView;

import java.util.List;

/**
 * The list of device folders that can be backed up, as seen by {@link BackupFolderListPresenter}.
 */
public interface BackupFolderListView extends MVPView {

    void showProgress();

    void showFolders(List<BackupFolder> folders);

    void showError();

    /** Called once the changed selection is stored; the screen may close then. */
    void onFoldersSaved();
}
