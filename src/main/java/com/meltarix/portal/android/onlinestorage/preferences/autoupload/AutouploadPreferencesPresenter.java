/*
 * Drives the auto-upload settings screen. It reads and writes the backup options on
 * AutoUploadManager, hands enabling, disabling and account choice to AutoUploadEnabler, and reacts
 * to that enabler through the Callback methods it implements. Injection runs in the constructor
 * before the enabler gets this presenter as its callback. Background work (quota lookup, folder
 * sync, disabling after a permission denial, PCL removal) runs on the io scheduler and is
 * collected in one CompositeDisposable, which onDestroy disposes. A flag records whether the user
 * changed the setting, and onDestroy asks the manager to start or stop uploading only when that
 * flag is set.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@SuppressWarnings("PMD.ExcessiveClassLength")
public class AutouploadPreferencesPresenter extends Presenter<AutouploadPreferencesView>
    implements AutoUploadEnabler.Callback {

    @Inject
    AutoUploadManager manager;

    @Inject
    AutoBackupAdvertising autoBackupAdvertising;

    @Inject
    Tracker tracker;

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    AutoUploadEnabler autoUploadEnabler;

    @Inject
    BackupFolderHelperTools backupInitializer;

    @Inject
    BackupNotificationManager backupNotificationManager;

    @Inject
    AndroidPermissions androidPermissions;

    @Inject
    LocalPclEnqueuer localPclEnqueuer;

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Inject
    Context context;

    /**
     * The advertising id and campaign come from whoever opened the screen and may be null. They
     * are used only to build tracking labels.
     */
    private final String advertisingCampaign;

    private final String advertisingId;

    private final String language;

    /**
     * Set when a folder sync finds no enabled folder while no view is attached. onViewAttached
     * then opens the folder list once and clears the flag.
     */
    private boolean shouldShowFolderList = false;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by the toggle, by a permission grant or by onActivityResult. toggleAutoBackup calls the
     * manager only when this is true, so opening and closing the screen without changes starts or
     * stops nothing.
     */
    private boolean hasAutoUploadSettingChanged = false;

    private boolean showingFeedbackRequest = false;

    /**
     * Makes handleOpeningFromNotification act only once per presenter. It can also be set from
     * outside through setNotificationHandled.
     */
    private boolean isNotificationHandled = false;

    AutouploadPreferencesPresenter(String advertisingId, String advertisingCampaign, String language) {
        // Injection must happen first, because the last line of the constructor calls
        // autoUploadEnabler, which stays null until inject fills it.
        ComponentProvider.getApplicationComponent().inject(this);

        this.advertisingCampaign = advertisingCampaign;
        this.advertisingId = advertisingId;
        this.language = language;
        autoUploadEnabler.initialize(this);
    }

    @Override
    protected void onViewAttached(final AutouploadPreferencesView view) {
        super.onViewAttached(view);
        // Runs on every attach, so each new view takes its switch states from the manager rather
        // than from earlier UI state.
        initAutoUpload();

        if (shouldShowFolderList) {
            getView().showBackupFolderList();
            shouldShowFolderList = false;
        }

        if (manager.isAutoUploadEnabled()) {
            calculateNumberOfBackedUpFolders();
        }
        // Applies the stored feedback state again, so a new view shows the same feedback request
        // as the previous one.
        getView().showFeedbackRequest(showingFeedbackRequest);
    }

    @Override
    public void onActivityResult() {
        hasAutoUploadSettingChanged = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending start or stop is applied before the subscriptions are disposed.
        toggleAutoBackup();
        disposables.dispose();
    }

    void setShowingFeedbackRequest(boolean isShownFeedbackRequest) {
        // The request is shown only when the brand supports it and the language is German. For
        // example, language "de" with true gives true, while "en" gives false whatever the
        // argument is.
        showingFeedbackRequest = supportsAutobackupFeedback() && isShownFeedbackRequest;
    }

    void setNotificationHandled(boolean handled) {
        isNotificationHandled = handled;
    }

    @SuppressWarnings({"PMD.BooleanGetMethodName"})
    private boolean supportsAutobackupFeedback() {
        return BrandCapabilities.supportsAutobackupFeedback() && Locale.GERMAN.getLanguage()
                                                                              .equalsIgnoreCase(language);
    }

    @SuppressWarnings({"PMD.UnnecessaryMethod", "PMD.BooleanGetMethodName"})
    boolean isShowingFeedbackRequest() {
        return showingFeedbackRequest;
    }

    @SuppressWarnings({"PMD.UnnecessaryMethod", "PMD.BooleanGetMethodName"})
    boolean isNotificationHandled() {
        return isNotificationHandled;
    }

    void initAutoUpload() {
        // When backup is enabled, the switches are turned on and the stored account is shown. If
        // no account is stored, enabling runs again, and then read permission is checked. A
        // missing permission turns the switches off again straight after. When backup is disabled,
        // the settings are hidden and the switches unchecked.
        if (manager.isAutoUploadEnabled()) {
            setSwitchesState(true);
            choosePreviouslySelectedAccount(true);
            onStorePermissionRequired();
        } else {
            updateAutoUploadSettingsUI(false);
        }
    }

    void trackPageImpression() {
        final String aCampaign;
        // A label is sent only when a campaign exists. Otherwise the impression is tracked with a
        // null label.
        if (advertisingCampaign != null) {
            aCampaign = createAdvertisingTrackingLabel();
        } else {
            aCampaign = null;
        }
        tracker.callTracker(TrackerSection.PI_AUTO_UPLOAD_SETTINGS, aCampaign);
    }

    private String createAdvertisingTrackingLabel() {
        final String campaign;
        // With id "7" and campaign "x" the label is "id=7&campaign=x". With only campaign "x" it
        // is "campaign=x". With no campaign the label is empty, and onAutoUploadEnabled still
        // passes it to the tracker.
        if (advertisingId != null && advertisingCampaign != null) {
            campaign = "id=" + advertisingId + "&campaign=" + advertisingCampaign;
        } else if (advertisingCampaign != null) {
            campaign = "campaign=" + advertisingCampaign;
        } else {
            campaign = "";
        }
        return campaign;
    }

    void handleOpeningFromNotification(final String campaignSource) {
        // Only a first call with the "PhotoUploadNotification" source cancels that notification,
        // tracks it and turns the advertising off. The flag is set after any call, so a later
        // notification call does nothing even if the first call had another source.
        if (!isNotificationHandled() && "PhotoUploadNotification".equals(campaignSource)) {
            backupNotificationManager.cancelNotification(12327);
            tracker.callTracker(
                TrackerSection.AUTO_UPLOAD_ADVERTISING_ACTION,
                "campaign=PhotoUploadNotification");
            autoBackupAdvertising.setAdvertisingEnabled(false);
        }
        isNotificationHandled = true;
    }

    private void choosePreviouslySelectedAccount(final boolean isAutoBackupActive) {
        // The only caller passes true. When an account is stored, its quota is shown. When none is
        // stored, the enabler runs again, and its outcome arrives through the Callback methods of
        // this class.
        if (isAutoBackupActive) {
            final OnlineStorageAccount account = onlineStorageAccountManager.getAutobackupAccount();
            if (account != null) {
                setAccountUI(account);
            } else {
                autoUploadEnabler.enableAutoUpload();
            }
        } else if (isViewAttached()) {
            getView().setPreferencesVisibility(false);
        }
    }

    void backupFolderListPrefClicked() {
        if (isViewAttached()) {
            getView().showBackupFolderList();
        }
    }

    void autoUploadPreferenceChanged(boolean userWantsToEnableAutobackup) {
        hasAutoUploadSettingChanged = true;

        // The enabler's outcome comes back through the Callback methods. The feedback request is
        // offered only when the user switches backup off.
        if (userWantsToEnableAutobackup) {
            autoUploadEnabler.enableAutoUpload();
        } else {
            autoUploadEnabler.disableAutoUpload();
        }
        setShowingFeedbackRequest(!userWantsToEnableAutobackup);
        if (isViewAttached()) {
            getView().showFeedbackRequest(showingFeedbackRequest);
        }
    }

    @SuppressLint("CheckResult")
    void updateAutoUploadSettingsUI(boolean isAutoUploadActive) {
        if (isViewAttached()) {
            getView().setPreferencesVisibility(isAutoUploadActive);
            setSwitchesState(isAutoUploadActive);
        }
    }

    void onAutoUploadAccountSelected(AccountId selectedAccountId) {
        autoUploadEnabler.enableAutoUpload(selectedAccountId);
    }

    private void setAccountUI(final OnlineStorageAccount account) {
        // The quota is read on the io scheduler and the view is updated on the main thread. If the
        // lookup returns null, the Maybe completes empty and the account name is shown without the
        // space line. Errors are only reported as handled crashes, and the view stays unchanged.
        disposables.add(Maybe.fromCallable(() -> account.getUserAccountInfoManager()
            .getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, true))
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(definition -> {
                                  final String accountMail = account.getLoginName();
                                  final String userInformation = FileUtils.formatSpaceLeft(
                                      context,
                                      definition.getRemaining(),
                                      definition.getMax());
                                  if (isViewAttached()) {
                                      getView().setAccount(accountMail, userInformation);
                                      getView().setPreferencesVisibility(true);
                                  }
                              }, CrashInfo::submitHandledCrash, () -> {
                                  if (isViewAttached()) {
                                      getView().setAccount(account.getLoginName(), null);
                                      getView().setPreferencesVisibility(true);
                                  }
                              }));
    }

    public void toggleAutoBackup() {
        // The flag alone decides whether the manager is called; the argument passed is always
        // true.
        if (hasAutoUploadSettingChanged) {
            manager.startOrStopAutoUpload(true);
        }
    }

    private void setSwitchesState(final boolean isChecked) {
        // This method does no attach check of its own, so its callers must make sure a view is
        // attached. Every caller in this class either runs inside onViewAttached or checks
        // isViewAttached first.
        AutouploadPreferencesView view = getView();
        view.setCellularPhotoSwitchState(isChecked, manager.isUsePhotoCellular());
        view.setCellularVideoSwitchState(isChecked, manager.isUseVideoCellular());

        view.setAutoUploadChecked(isChecked);
        view.setBackupFolderPrefEnabled(isChecked);
        view.setUploadWhenChargingOnly(isChecked, manager.isUploadWhileChargingOnly());
        view.setUploadWhenRoaming(isChecked, manager.isUploadWhileRoaming());

        // Runs last, after both cellular switches above have been set.
        view.refreshCellularState();
    }

    @SuppressWarnings({"PMD.BooleanGetMethodName", "PMD.UnnecessaryMethod"})
    boolean isUsingCellularBackup() {
        return manager.isUsePhotoCellular() || manager.isUseVideoCellular();
    }

    void enableAutoBackupAfterGrantingPermission() {
        autoUploadEnabler.onStoragePermissionGranted();
        hasAutoUploadSettingChanged = true;
    }

    boolean cellularPhotoUploadPreferenceChanged(boolean cellularActive) {
        // Each of the four preference handlers writes its value to the manager and returns true
        // without checking the value.
        manager.setUsePhotoCellular(cellularActive);
        return true;
    }

    boolean cellularVideoUploadPreferenceChanged(boolean cellularActive) {
        manager.setUseVideoCellular(cellularActive);
        return true;
    }

    boolean autoBackupWhileChargingOnlyPreferenceChanged(boolean enabled) {
        manager.setUploadWhileChargingOnly(enabled);
        return true;
    }

    boolean autoBackupWhileRoamingPreferenceChanged(boolean enabled) {
        manager.setUploadWhileRoaming(enabled);
        return true;
    }

    void initBackupFolders() {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Shows progress, syncs the folders off the main thread, then fills in the subtext. If no
        // folder is enabled, the folder list opens; with no view attached, shouldShowFolderList is
        // set so onViewAttached opens the list later. On error, the failure is only logged and the
        // progress indicator is left showing.
        disposables.add(createSyncFoldersTask()
                            .subscribe(
                                backUpFoldersCount -> {
                                    if (isViewAttached()) {
                                        setSwitchesState(true);
                                        getView().hideProgress();
                                        getView().setupBackUpFoldersSubtext(
                                            backUpFoldersCount.getTotalNumberOfFolders(),
                                            backUpFoldersCount.getNumberOfEnabledFolders());
                                    }
                                    if (backUpFoldersCount.getNumberOfEnabledFolders() <= 0) {
                                        if (isViewAttached()) {
                                            getView().showBackupFolderList();
                                        } else {
                                            shouldShowFolderList = true;
                                        }
                                    }
                                },
                                e -> Timber.e(
                                    e,
                                    "Error during Command: %s",
                                    this.getClass().toString())));
    }

    private void calculateNumberOfBackedUpFolders() {
        disposables.add(createSyncFoldersTask()
                            .subscribe(
                                backUpFoldersCount -> {
                                    // The subtext is skipped when there are no folders at all:
                                    // counts (0,0) leave the view unchanged, while (5,0) show it.
                                    // Unlike initBackupFolders, this method never opens the folder
                                    // list.
                                    if (backUpFoldersCount.getTotalNumberOfFolders() > 0
                                        && getView() != null) {
                                        getView().setupBackUpFoldersSubtext(
                                            backUpFoldersCount.getTotalNumberOfFolders(),
                                            backUpFoldersCount.getNumberOfEnabledFolders());
                                    }
                                },
                                e -> Timber.e(
                                    e,
                                    "Error during Command: %s",
                                    this.getClass().toString())));
    }

    Single<BackUpFoldersCount> createSyncFoldersTask() {
        // The sync runs before the counts are read, so the counts describe the folders just
        // synced. Subscribers receive the result on the main thread.
        return Single.fromCallable(() -> {
            backupInitializer.syncBackupFolders();
            return new BackUpFoldersCount(
                backupInitializer.getTotalNumberOfFolders(),
                backupInitializer.getNumberOfFoldersEnabledForBackup());
        }).subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread());
    }

    boolean autoBackupAccountPreferenceClicked() {
        // Account selection is offered only when there are two or more accounts. With one account
        // or none, the method returns false to signal that nothing was shown.
        if (onlineStorageAccountManager.getListOfAccounts().size() > 1) {
            getView().showAccountSelection();
            return true;
        }
        return false;
    }

    void setCellularBackupEnabled(boolean enabled) {
        cellularPhotoUploadPreferenceChanged(enabled);
        cellularVideoUploadPreferenceChanged(enabled);
        // Passes true as the enabled state, unlike setSwitchesState, which passes the main switch
        // state.
        getView().setCellularPhotoSwitchState(true, enabled);
        getView().setCellularVideoSwitchState(true, enabled);
        getView().refreshCellularState();
    }

    public void onAccountSelectionCanceled() {
        // Rebuilds the UI from whether an account is stored. With none stored, the settings are
        // hidden and the switches unchecked.
        updateAutoUploadSettingsUI(onlineStorageAccountManager.getAutobackupAccountId() != null);
    }

    @SuppressLint("CheckResult")
    public void onStoragePermissionDenied() {
        // Disabling runs on the io scheduler. Any UI change has to come through the Callback
        // methods.
        disposables.add(Completable.fromAction(() -> autoUploadEnabler.disableAutoUpload())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // no action required
                            }, CrashInfo::submitHandledCrash));
    }

    @Override
    public void onStorePermissionRequired() {
        // Permission is requested only while a view is attached, and the switches are turned off
        // in the meantime. enableAutoBackupAfterGrantingPermission is the path that resumes
        // enabling once permission is granted.
        if (!androidPermissions.isReadPermissionGranted() && isViewAttached()) {
            getView().requestReadPermission();
            updateAutoUploadSettingsUI(false);
        }
    }

    @Override
    public void onAutoUploadEnabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ENABLED, createAdvertisingTrackingLabel());
        // A missing account is reported as a handled crash instead of being thrown, and the
        // settings are still shown as enabled.
        final OnlineStorageAccount account = onlineStorageAccountManager.getAutobackupAccount();
        if (account != null) {
            setAccountUI(account);
        } else {
            CrashInfo.submitHandledCrash(
                new NullPointerException("Account for AutoUpload is null"),
                "Account for AutoUpload is null");
        }
        updateAutoUploadSettingsUI(true);
        calculateNumberOfBackedUpFolders();
        deleteAutoUploadPCL();
    }

    @Override
    public void onAutoUploadDisabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_DISABLED);
        updateAutoUploadSettingsUI(false);
    }

    @Override
    public void onAccountSelectionRequired() {
        if (isViewAttached()) {
            getView().showAccountSelection();
        }
    }

    @Override
    public void onFolderSelectionRequired() {
        if (isViewAttached()) {
            getView().showBackupFolderList();
        }
    }

    @SuppressLint("CheckResult")
    private void deleteAutoUploadPCL() {
        // Runs on the io scheduler without observeOn, because nothing is done when it succeeds.
        disposables.add(Completable.fromAction(() -> localPclEnqueuer.deleteAutoBackupAfterOnboardingPcl())
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {
                                // no action required
                            }, CrashInfo::submitHandledCrash));
    }

    public void onGiveFeedbackClicked(Activity activity) {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_SURVEY_CLICKED);
        customTabsLauncher.launch(activity.getString(R.string.cloud_autobackup_survey_url), activity);
    }

    public boolean onGoToTimelineClicked() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_SETTINGS_TO_TIMELINE_CLICKED);
        getView().goToTimeline();
        return true;
    }

    @SuppressWarnings({"PMD.DataClass"})
    static class BackUpFoldersCount {
        private final int totalNumberOfFolders;

        private final int numberOfEnabledFolders;

        BackUpFoldersCount(final int totalNumberOfFolders, final int numberOfEnabledFolders) {
            this.totalNumberOfFolders = totalNumberOfFolders;
            this.numberOfEnabledFolders = numberOfEnabledFolders;
        }

        int getTotalNumberOfFolders() {
            return totalNumberOfFolders;
        }

        int getNumberOfEnabledFolders() {
            return numberOfEnabledFolders;
        }
    }
}
