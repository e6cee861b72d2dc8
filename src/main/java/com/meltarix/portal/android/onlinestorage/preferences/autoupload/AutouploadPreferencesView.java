package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.mvp.MVPView;

/**
 * The auto upload settings screen as seen by {@link AutouploadPreferencesPresenter}.
 */
public interface AutouploadPreferencesView extends MVPView {

    void showBackupFolderList();

    void showFeedbackRequest(boolean show);

    /** Shows or hides everything below the main switch. */
    void setPreferencesVisibility(boolean visible);

    /** userInformation is the formatted free space, or null when the quota is unknown. */
    void setAccount(String accountMail, @Nullable String userInformation);

    void setCellularPhotoSwitchState(boolean enabled, boolean checked);

    void setCellularVideoSwitchState(boolean enabled, boolean checked);

    void setAutoUploadChecked(boolean checked);

    void setBackupFolderPrefEnabled(boolean enabled);

    void setUploadWhenChargingOnly(boolean enabled, boolean checked);

    void setUploadWhenRoaming(boolean enabled, boolean checked);

    /** Updates the combined cellular switch from the photo and video switches. */
    void refreshCellularState();

    void showProgress();

    void hideProgress();

    void setupBackUpFoldersSubtext(int totalNumberOfFolders, int numberOfEnabledFolders);

    void showAccountSelection();

    void requestReadPermission();

    void goToTimeline();
}
