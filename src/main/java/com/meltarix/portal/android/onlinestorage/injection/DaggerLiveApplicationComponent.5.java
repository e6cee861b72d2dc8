package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;

import javax.inject.Provider;

/**
 * Generated component class that wires the application's dependency graph.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * These provider fields must be assigned before any inject method runs. A null provider throws
   * NullPointerException on the first injection that reads it, and fields read earlier in that
   * method will already have been set.
   */
  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  private Provider<TransferHelper> transferHelperProvider;

  private Provider<TrackerStore> provideTrackerStoreProvider;

  private Provider<PresenterProvider> providePresenterProvider;

  private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

  private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

  private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  /**
   * Fills the fields of an activity that already exists; the activity does not construct them
   * itself. Members injection runs after construction, so none of these fields can be used from a
   * constructor or field initialiser. They are available only once the caller has invoked inject.
   */
  private BackupFolderListActivity injectBackupFolderListActivity(
      BackupFolderListActivity instance) {
    // Supertype members are injected first, then the type's own, so a field in
    // AccountStateAwareActivity is set before any subclass field.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    // Each get() resolves the dependency at the moment of injection. Whether two injected objects
    // share one instance depends on how the provider is bound, not on this method.
    BackupFolderListActivity_MembersInjector.injectPresenterProvider(instance, providePresenterProvider.get());
    BackupFolderListActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * The presenter is injected through its own method, so it gets these dependencies only if
   * something passes it to an inject call.
   */
  private BackupFolderListPresenter injectBackupFolderListPresenter(
      BackupFolderListPresenter instance) {
    // Steps are independent assignments; their order only matters if a MembersInjector method
    // reads another injected field, which these calls do not do here.
    BackupFolderListPresenter_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
    BackupFolderListPresenter_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    BackupFolderListPresenter_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    // Unlike the provider fields, this dependency comes from a component method call made on every
    // injection.
    BackupFolderListPresenter_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
    BackupFolderListPresenter_MembersInjector.injectEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    return instance;
  }

  /**
   * Ten fields are set in sequence with no rollback. If a provider throws part-way, the uploader
   * is left with the earlier fields set and the later ones still at their defaults.
   */
  private MediaUploader injectMediaUploader(MediaUploader instance) {
    MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
    MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
    MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    // These two tracking helpers and the tracker store are separate dependencies. Replacing one
    // does not update the others already held by this uploader.
    MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, getBackupTrackingHelper());
    MediaUploader_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
    MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, getAutoUploadTrackingHelper());
    MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
    return instance;
  }

  /**
   * Covers BaseFileListActivity itself. Subclasses such as TargetOperationActivity have their own
   * method, which repeats these supertype steps before adding their own.
   */
  private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    return instance;
  }

  /**
   * Walks the hierarchy from the outermost supertype inward: AccountStateAwareActivity, then
   * BaseFileListActivity, then TargetOperationActivity. This matches the order used for the plain
   * base class.
   */
  private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    // A login helper is injected twice, once through each class's injector. Each call to
    // getLoginHelper() is separate, so the two fields are not guaranteed to hold the same object.
    TargetOperationActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
    TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    return instance;
  }

  /**
   * Only two fields are set here, so any other field the fragment declares stays at its default
   * after injection.
   */
  private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
      PrepareFilesToUploadFragment instance) {
    PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
    PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, getFileImportHelper());
    return instance;
  }

  /**
   * The fragment receives both the account manager and the transfer helper directly. It also
   * receives a factory for its view model rather than the view model itself, so creating the view
   * model is left to the fragment.
   */
  private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
    ExternalShareFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    ExternalShareFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    ExternalShareFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    ExternalShareFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
    ExternalShareFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    ExternalShareFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    ExternalShareFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalShareFragment_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    ExternalShareFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, getExternalShareViewModelFactory());
    ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, getPhotoIntentLauncher());
    return instance;
  }

    /**
     * Java picks one of these overloads at compile time from the declared type of the argument.
     * Passing a subclass through a variable typed as a supertype runs the supertype's injection
     * and skips the subclass's own fields.
     */
    @Override
    public void inject(MediaContentObserverJobService mediaContentObserverJobService) {
        injectMediaContentObserverJobService(mediaContentObserverJobService);
    }

    @Override
    public void inject(DownloadPclConfigWorker downloadPclConfigWorker) {
        injectDownloadPclConfigWorker(downloadPclConfigWorker);
    }

    @Override
    public void inject(AutoUploadWorker autoUploadWorker) {
        injectAutoUploadWorker(autoUploadWorker);
    }

    @Override
    public void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment) {
        injectRemoveAccountConfirmationFragment(removeAccountConfirmationFragment);
    }

    /**
     * The parameter name differs from the type, but only the declared type decides which overload
     * is used.
     */
    @Override
    public void inject(AppSettingsCocosWorker cocosConfigJob) {
        injectAppSettingsCocosWorker(cocosConfigJob);
    }

    @Override
    public void inject(InternalSharesFragment internalSharesFragment) {
        injectInternalSharesFragment(internalSharesFragment);
    }

    @Override
    public void inject(SharesFragment sharesFragment) {
        injectSharesFragment(sharesFragment);
    }

    @Override
    public void inject(MediaBrowserActivity mediaBrowserActivity) {
        injectMediaBrowserActivity(mediaBrowserActivity);
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
        injectTimelineFragment(timelineFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(ResourceNameDialogFragment renameDialogFragment) {
        injectResourceNameDialogFragment(renameDialogFragment);
    }

    @Override
    public void inject(SharingPickerActivity sharingPickerActivity) {
        injectSharingPickerActivity(sharingPickerActivity);
    }

    @Override
    public void inject(MonitoringLogWorker monitoringLogWorker) {
        injectMonitoringLogWorker(monitoringLogWorker);
    }

    @Override
    public void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
        injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
    }

    @Override
    public void inject(SharingPickerDialogFragment sharingPickerDialogFragment) {
        injectSharingPickerDialogFragment(sharingPickerDialogFragment);
    }

    @Override
    public void inject(HelpAndFeedbackFragment helpAndFeedbackFragment) {
        injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
    }

    @Override
    public void inject(FaqCocosWorker faqCocosWorker) {
        injectFaqCocosWorker(faqCocosWorker);
    }

    @Override
    public void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker) {
        injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
    }

    @Override
    public void inject(AutoUploadResumingWorker autoUploadResumingWorker) {
        injectAutoUploadResumingWorker(autoUploadResumingWorker);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(BackupDialog backupDialog) {
        injectBackupDialog(backupDialog);
    }

    /**
     * Even view holders are injected here, so any object passed in gets its fields set on each
     * call. Calling inject again on the same holder overwrites the fields with freshly resolved
     * values.
     */
    @Override
    public void inject(TimelineSectionWithStatusViewHolder viewHolder) {
        injectTimelineSectionWithStatusViewHolder(viewHolder);
    }

    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
        injectVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void inject(SortOrderDialog sortOrderDialog) {
        injectSortOrderDialog(sortOrderDialog);
    }

    @Override
    public void inject(AllFilesFragment allFilesFragment) {
        injectAllFilesFragment(allFilesFragment);
    }

    @Override
    public void inject(TrashFragment trashFragment) {
        injectTrashFragment(trashFragment);
    }

    @Override
    public void inject(TargetOperationFragment targetOperationFragment) {
        injectTargetOperationFragment(targetOperationFragment);
    }

    @Override
    public void inject(BrowserFragment browserFragment) {
        injectBrowserFragment(browserFragment);
    }

    @Override
    public void inject(ExternalShareActivity externalShareActivity) {
        injectExternalShareActivity(externalShareActivity);
    }

    @Override
    public void inject(ExternalShareListViewHolder externalShareListViewHolder) {
        injectExternalShareListViewHolder(externalShareListViewHolder);
    }

    @Override
    public void inject(ExternalSharesFragment externalSharesFragment) {
        injectExternalSharesFragment(externalSharesFragment);
    }

    @Override
    public void inject(InternalShareListViewHolder internalShareListViewHolder) {
        injectInternalShareListViewHolder(internalShareListViewHolder);
    }

    @Override
    public void inject(OpenShareInBrowserFragment openShareInBrowserFragment) {
        injectOpenShareInBrowserFragment(openShareInBrowserFragment);
    }

    @Override
    public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
        injectConfirmationDialogFragment(confirmationDialogFragment);
    }

    @Override
    public void inject(TimelineSearchFilterFragment timelineSearchFilterFragment) {
        injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
    }

    @Override
    public void inject(TimelineSearchSuggestionsFragment fragment) {
        injectTimelineSearchSuggestionsFragment(fragment);
    }

    @Override
    public void inject(NotificationPreferencesFragment fragment) {
        injectNotificationPreferencesFragment(fragment);
    }

    @Override
    public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
        injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
    }

    @Override
    public void inject(BadCredentialsDialog badCredentialsDialog) {
        injectBadCredentialsDialog(badCredentialsDialog);
    }

    @Override
    public void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
        injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(AccountsFragment accountsFragment) {
        injectAccountsFragment(accountsFragment);
    }

    @Override
    public void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
        injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
    }

    @Override
    public void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
        injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
    }

    @Override
    public void inject(AccountsInfoModule accountsInfoModule) {
        injectAccountsInfoModule(accountsInfoModule);
    }

    @Override
    public void inject(PinDialogFragment pindialogFragment) {
        injectPinDialogFragment(pindialogFragment);
    }

    @Override
    public void inject(SpotlightOverlay spotlightOverlay) {
        injectSpotlightOverlay(spotlightOverlay);
    }

    /**
     * Workers, services and broadcast receivers share this component with activities and
     * fragments. Their injected fields are unset until inject is called on the instance.
     */
    @Override
    public void inject(UploadWorker uploadWorker) {
        injectUploadWorker(uploadWorker);
    }

    @Override
    public void inject(DownloadWorker downloadWorker) {
        injectDownloadWorker(downloadWorker);
    }

    @Override
    public void inject(InternetConnectionChecker internetConnectionChecker) {
        injectInternetConnectionChecker(internetConnectionChecker);
    }

    @Override
    public void inject(MalwareInfoDialogFragment malwareInfoDialogFragment) {
        injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
    }

}
