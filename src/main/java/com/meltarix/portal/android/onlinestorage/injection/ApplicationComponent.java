/*
 * Declares the object graph contract for the online storage module. Getter methods hand out shared
 * services such as the account manager, uploader and downloader, HTTP client and preferences, and
 * each inject overload fills the @Inject fields and methods of an object built outside the graph.
 * LiveApplicationComponent extends this interface as a Dagger component, so Dagger generates the
 * implementation, and ComponentProvider keeps one instance for the whole process. Callers reach it
 * through ComponentProvider.getApplicationComponent, which works only after ComponentProvider.init
 * or setApplicationComponent has run.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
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
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;

import okhttp3.OkHttpClient;

/**
 * Silences every compiler and lint warning for all declarations in this interface, including the
 * long run of inject overloads below.
 */
@SuppressWarnings("all")
public interface ApplicationComponent {
    /**
     * Provision methods like this one let code read a binding without an inject method of its own.
     * Under Dagger a call returns one shared instance only when the binding is scoped; an unscoped
     * binding builds a fresh object on each call.
     */
    CrashReporter getCrashReporter();

    OnlineStorageAccountManager getOnlineStorageAccountManager();

    ModuleDataCleaner getModuleDataCleaner();

    PresenterProvider getPresenterProvider();

    /**
     * The HostApi given to ComponentProvider.init is handed to the ApplicationModule constructor,
     * which is how host services enter this graph.
     */
    HostApi getHostApi();

    /**
     * The Context also enters through the ApplicationModule constructor. Because the component
     * sits in a static field, the Context passed to init stays referenced for the life of the
     * process, or until setApplicationComponent replaces the component.
     */
    Context getContext();

    Uploader getUploader();

    Downloader getDownloader();

    TransferQueueHelper getTransferQueueHelper();

    QuotaNetworkExecutor getQuotaNetworkExecutor();

    /**
     * Config objects come from the graph like any other binding. After
     * ComponentProvider.setApplicationComponent swaps the component, later callers of these
     * getters receive the new component's objects.
     */
    RegistrationConfig getRegistrationConfig();

    /**
     * Callers share the OkHttpClient's connection pool and dispatcher only if the binding returns
     * the same client each time; a client built per call keeps its own pools.
     */
    OkHttpClient getOkHttpClient();

    DeveloperPreferences getDeveloperPreferences();

    Directories getDirectories();

    CustomTabsLauncher getCustomTabsLauncher();

    ResourcesRepository getResourcesRepository();

    AppSettingsPreferences getAppSettingsPreferences();

    Tracker getTracker();

    ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider();

    TrafficControlConfig getTrafficControlConfig();

    ResourceHelper getResourceHelper();

    AutoUploadManager getAutoUploadManager();

    FileNotificationManager getFileNotificationManager();

    AutoUploadEnabler getAutoUploadEnabler();

    ResourceDownloader getResourceDownloader();

    /**
     * The Handler runs posted work on the Looper it was created with, and the binding that builds
     * it decides which thread that is.
     */
    Handler getMainThreadHandler();

    void inject(DeleteAccountCommand deleteAccountCommand);

    void inject(AccountsFragment accountsFragment);

    void inject(AccountInfoActivity accountInfoActivity);

    void inject(AccountStateAwareActivity accountStateAwareActivity);

    void inject(BaseFileListActivity baseFileListActivity);

    /**
     * Suppose ResourceBrowserActivity extends BaseFileListActivity. An instance passed as
     * ResourceBrowserActivity gets both classes' members, but one passed with the static type
     * BaseFileListActivity gets only the base's, because Dagger injects by the declared parameter
     * type.
     */
    void inject(ResourceBrowserActivity resourceBrowserActivity);

    void inject(TargetOperationActivity targetOperationActivity);

    /**
     * Java picks among these view holder overloads by the static type at the call site, not by the
     * runtime class. Calling inject(this) inside AbstractResourceViewHolder selects this overload
     * even when the object is a subclass, so fields declared only in the subclass stay unset.
     */
    void inject(AbstractResourceViewHolder abstractResourceViewHolder);

    /**
     * Dagger looks only at the parameter type, so the name resourceViewHolder has no effect here.
     * This overload is chosen when the argument's static type is ResourceGridViewHolder or a
     * subtype of it.
     */
    void inject(ResourceGridViewHolder resourceViewHolder);

    void inject(ResourceViewHolder resourceViewHolder);

    void inject(TargetViewHolder targetViewHolder);

    void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep);

    void inject(OnboardingActivity onboardingActivity);

    void inject(OnboardingFragment onboardingFragment);

    void inject(PclDisplayer pclDisplayer);

    void inject(AppSettingsPreferences appSettingsPreferences);

    void inject(ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider);

    void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver);

    void inject(AllFilesFragment allFilesFragment);

    void inject(BrowserFragment browserFragment);

    void inject(TargetOperationFragment targetOperationFragment);

    void inject(TrashFragment trashFragment);

    void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    void inject(MalwareInfoDialogFragment malwareInfoDialogFragment);

    void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment);

    void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment);

    void inject(ResourceNameDialogFragment resourceNameDialogFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(SmartDriveFragment smartDriveFragment);

    void inject(ContentManager contentManager);

    void inject(InternetConnectionChecker internetConnectionChecker);

    void inject(NavigationManager navigationManager);

    void inject(ActionBottomSheetDialogFragment actionBottomSheetFragment);

    void inject(SortOrderDialog sortOrderDialog);

    /**
     * Two inject methods for the same parameter type would be a duplicate signature and fail to
     * compile, so each type appears once in this list.
     */
    void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker);

    void inject(AutoUploadManager autoUploadManager);

    void inject(BackupFolderManager backupFolderManager);

    void inject(BootReceiver bootReceiver);

    void inject(MediaStoreHelper mediaStoreHelper);

    void inject(MediaUploader mediaUploader);

    void inject(MediaContentObserverJobService mediaContentObserverJobService);

    void inject(NotificationIntentHandlingService notificationIntentHandlingService);

    void inject(AutoUploadResumingWorker autoUploadResumingWorker);

    void inject(BackupFolderListActivity backupFolderListActivity);

    void inject(BackupFolderListPresenter backupFolderListPresenter);

    void inject(MediaBrowserActivity mediaBrowserActivity);

    void inject(ImagePreviewFragment imagePreviewFragment);

    void inject(ExifDataManager exifDataManager);

    void inject(MediaDetailActivity mediaDetailActivity);

    void inject(MediaDetailFragment mediaDetailFragment);

    void inject(ExoPlayerWrapper exoPlayerWrapper);

    void inject(VideoPlayerFragment videoPlayerFragment);

    void inject(VideoPreviewFragment videoPreviewFragment);

    /**
     * FileModule is also an argument to ComponentProvider.init and to the ApplicationModule
     * constructor. It can be injected only after init has built the component; calling
     * getApplicationComponent earlier throws IllegalStateException.
     */
    void inject(FileModule fileModule);

    void inject(MonitoringLogWorker monitoringLogWorker);

    void inject(PinDialogFragment pinDialogFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(AboutPreferenceFragment aboutPreferenceFragment);

    void inject(AutouploadPreferenceFragment autouploadPreferenceFragment);

    void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter);

    void inject(AccountsInfoModule accountsInfoModule);

    void inject(AppSettingsModule appSettingsModule);

    void inject(GeneralPreferenceFragment generalPreferenceFragment);

    void inject(GeneralPreferencesActivity generalPreferencesActivity);

    void inject(FaqCocosWorker faqCocosWorker);

    void inject(HelpAndFeedbackFragment helpAndFeedbackFragment);

    void inject(NotificationPreferencesFragment notificationPreferencesFragment);

    void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver);

    void inject(FullRestFSClientImpl fullRestFSClient);

    void inject(SearchActivity searchActivity);

    void inject(SearchFragment searchFragment);

    void inject(BackupDialog backupDialog);

    void inject(TimelineFragment timelineFragment);

    void inject(TimelineSearchFilterFragment timelineSearchFilterFragment);

    void inject(TimelineSearchResultsActivity timelineSearchResultsActivity);

    void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment);

    void inject(TimelineSectionWithStatusViewHolder timelineSectionWithStatusViewHolder);

    void inject(DownloadService downloadService);

    void inject(QueueWorkerService queueWorkerService);

    void inject(ShareDetailActivity shareDetailActivity);

    void inject(ExternalShareActivity externalShareActivity);

    void inject(ExternalShareFragment externalShareFragment);

    void inject(SharesFragment sharesFragment);

    void inject(ExternalSharesFragment externalSharesFragment);

    void inject(OpenShareInBrowserFragment openShareInBrowserFragment);

    void inject(ExternalShareListViewHolder externalShareListViewHolder);

    void inject(InternalSharesFragment internalSharesFragment);

    void inject(InternalShareListViewHolder internalShareListViewHolder);

    void inject(SharingPickerActivity sharingPickerActivity);

    void inject(SharingPickerDialogFragment sharingPickerDialogFragment);

    void inject(SpotlightOverlay spotlightOverlay);

    void inject(CGateDownloadTransfer cGateDownloadTransfer);

    void inject(CGateUploadTransfer cGateUploadTransfer);

    void inject(TransferNotificationBuilder transferNotificationBuilder);

    void inject(TransferNotificationManager transferNotificationManager);

    /**
     * Injection works per object: each new DownloadItem or UploadItem needs its own inject call,
     * and injecting one item does nothing for another.
     */
    void inject(DownloadItem downloadItem);

    void inject(DownloadWorker downloadWorker);

    void inject(TransfererBase transfererBase);

    void inject(UploadItem uploadItem);

    void inject(UploadWorker uploadWorker);

    void inject(DownloadQueueFragment downloadQueueFragment);

    void inject(UploadQueueFragment uploadQueueFragment);

    void inject(UpsellingPerformer upsellingPerformer);

    void inject(UpsellingPreferences upsellingPreferences);

    void inject(BadCredentialsDialog badCredentialsDialog);

    void inject(AppSettingsCocosWorker appSettingsCocosWorker);

    void inject(AutoUploadWorker autoUploadWorker);

    void inject(DownloadPclConfigWorker downloadPclConfigWorker);

    void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker);
}
