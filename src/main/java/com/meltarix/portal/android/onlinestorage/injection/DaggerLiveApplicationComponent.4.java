package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements LiveApplicationComponent. Getters that return provider.get() hand out whatever that
 * Provider yields, so whether two calls see the same instance depends on how the Provider was
 * built. Getters that call new or a factory method build a fresh object on every call.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * None of the Provider fields is final. Each one must be assigned before any getter or inject
     * method reads it, or the matching get() call throws NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    private Provider<UsageMonitoring> usageMonitoringProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    /**
     * getCustomTabsLauncher reads this module instance directly rather than going through a
     * Provider field.
     */
    private final ApplicationModule applicationModule;

    @Override
    public Tracker getTracker() {
        return provideTrackerHelperProvider.get();
    }

    @Override
    public AutoUploadManager getAutoUploadManager() {
        return autoUploadManagerProvider.get();
    }

    /**
     * Returns a new enabler on every call. Callers that rely on state inside the enabler must keep
     * the returned object rather than call this getter again. The arguments are positional, so
     * their order must match the AutoUploadEnabler constructor.
     */
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
        return new AutoUploadEnabler(androidPermissionsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(),
                provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(),
                getBackupFolderHelperTools());

    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    @Override
    public TransferQueueHelper getTransferQueueHelper() {
        return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
        return provideMainThreadHandlerProvider.get();
    }

    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
        return provideOnlineStorageAccountManagerProvider.get();
    }

    @Override
    public Directories getDirectories() {
        return provideDirectoriesProvider.get();
    }

    @Override
    public HostApi getHostApi() {
        return provideHostApiProvider.get();
    }

    @Override
    public PresenterProvider getPresenterProvider() {
        return providePresenterProvider.get();
    }

    @Override
    public CrashReporter getCrashReporter() {
        return provideCrashReporterProvider.get();
    }

    @Override
    public Context getContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Every call builds a new AppSettingsPreferences with its own PreferencesToRxJavaConverter and
     * BucketProvider. Two calls never share those helper objects.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
        return new AppSettingsPreferences(provideApplicationContextProvider.get(),
                new PreferencesToRxJavaConverter(), new BucketProvider());
    }

    /**
     * This is a new object per call, wrapping the context from the provider. The same holds for
     * RegistrationConfig and DeveloperPreferences below.
     */
    @Override
    public TrafficControlConfig getTrafficControlConfig() {
        return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
        return provideFileNotificationManagerProvider.get();
    }

    /**
     * No Provider field is involved. The module's factory method runs on every call, with this
     * component's applicationModule.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
        return ApplicationModule_ProvideCustomTubsLauncherFactory
                .provideCustomTubsLauncher(applicationModule);
    }

    /**
     * A new executor is built per call. getSessionController() also runs on each call rather than
     * being read once.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
        return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(), getSessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
        return applyAppSettingsCommandProvider.get();
    }

    @Override
    public RegistrationConfig getRegistrationConfig() {
        return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    @Override
    public ResourceHelper getResourceHelper() {
        return provideResourceHelperProvider.get();
    }

    /**
     * A new cleaner is built per call. It receives the timeline store and item database, the
     * account manager, auto-upload manager, sync and transfer databases, video cache, cloud-core
     * cleaner and push preferences. A store not passed here cannot be reached by the cleaner
     * through this getter. Every get() and helper call below runs whenever this getter is called.
     */
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
        return new ModuleDataCleaner(provideApplicationContextProvider.get(),
                timelineStoreProvider.get(), timelineItemDatabaseProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(),
                provideSyncDatabaseAccessorProvider.get(),
                provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(),
                getCloudCoreDataCleaner(), getCloudPushPreferences());

    }

    @Override
    public DeveloperPreferences getDeveloperPreferences() {
        return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    @Override
    public ResourcesRepository getResourcesRepository() {
        return new ResourcesRepository(provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get());
    }

    /**
     * A new downloader is built per call, with a fresh FileUtilsWrapper each time.
     */
    @Override
    public ResourceDownloader getResourceDownloader() {
        return new ResourceDownloader(provideNetworkUtilsProvider.get(),
                getFileDownloaderForExternalOpening(), new FileUtilsWrapper());
    }

    /**
     * These Provider fields are declared after the getters but follow the same rule. Each must be
     * assigned before first use, or get() throws NullPointerException.
     */
    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    /**
     * Each call returns a new Uploader. Two calls give two Uploaders that hold whatever the same
     * providers yield. Unlike the Downloader, it also receives UsageMonitoring. The argument order
     * must match the Uploader constructor.
     */
    @Override
    public Uploader getUploader() {
        return new Uploader(uploadServiceExecutorProvider.get(),
                providerTransferQueueHelperProvider.get(), usageMonitoringProvider.get(),
                transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(),
                provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(),
                provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(),
                autoUploadUiStateProvider.get());
    }

    /**
     * Each call returns a new Downloader. It takes the same collaborators as the Uploader except
     * UsageMonitoring, and in a different order. Keep the order in line with the Downloader
     * constructor.
     */
    @Override
    public Downloader getDownloader() {
        return new Downloader(downloadServiceExecutorProvider.get(),
                providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(),
                provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(),
                autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }

    /**
     * Each inject overload forwards to the inject helper named after its parameter type. Java
     * picks the overload from the argument's declared type at compile time. A target held in a
     * variable of a broader type therefore reaches that type's overload, not the one for its
     * runtime class.
     */
    @Override
    public void inject(BackupFolderListActivity backupFolderListActivity) {
        injectBackupFolderListActivity(backupFolderListActivity);
    }

    @Override
    public void inject(BackupFolderListPresenter backupFolderListPresenter) {
        injectBackupFolderListPresenter(backupFolderListPresenter);
    }

    @Override
    public void inject(MediaUploader mediaUploader) {
        injectMediaUploader(mediaUploader);
    }

    @Override
    public void inject(BaseFileListActivity baseFileListActivity) {
        injectBaseFileListActivity(baseFileListActivity);
    }

    @Override
    public void inject(TargetOperationActivity targetOperationActivity) {
        injectTargetOperationActivity(targetOperationActivity);
    }

    @Override
    public void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
        injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
    }

    @Override
    public void inject(ExternalShareFragment fragment) {
        injectExternalShareFragment(fragment);
    }

    /**
     * This overload and the ones for AbstractResourceViewHolder, ResourceViewHolder and
     * TargetViewHolder are separate. The variable's declared type decides which of them runs.
     */
    @Override
    public void inject(ResourceGridViewHolder holder) {
        injectResourceGridViewHolder(holder);
    }

    /**
     * This is selected only when the argument's declared type is AbstractResourceViewHolder. A
     * holder declared as ResourceGridViewHolder or ResourceViewHolder goes to its own overload
     * instead.
     */
    @Override
    public void inject(AbstractResourceViewHolder holder) {
        injectAbstractResourceViewHolder(holder);
    }

    @Override
    public void inject(ImagePreviewFragment fragment) {
        injectImagePreviewFragment(fragment);
    }

    @Override
    public void inject(BootReceiver bootReceiver) {
        injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(UploadItem uploadItem) {
        injectUploadItem(uploadItem);
    }

    @Override
    public void inject(AutouploadPreferenceFragment autouploadPreferenceFragment) {
        injectAutouploadPreferenceFragment(autouploadPreferenceFragment);
    }

    @Override
    public void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter) {
        injectAutouploadPreferencesPresenter(autouploadPreferencesPresenter);
    }

    @Override
    public void inject(QueueWorkerService queueWorkerService) {
        injectQueueWorkerService(queueWorkerService);
    }

    @Override
    public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
        injectNotificationIntentHandlingService(notificationIntentHandlingService);
    }

    @Override
    public void inject(DownloadItem downloadItem) {
        injectDownloadItem(downloadItem);
    }

    @Override
    public void inject(TransferNotificationBuilder transferNotificationBuilder) {
        injectTransferNotificationBuilder(transferNotificationBuilder);
    }

    @Override
    public void inject(CGateUploadTransfer cGateUploadTransfer) {
        injectCGateUploadTransfer(cGateUploadTransfer);
    }

    @Override
    public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
        injectCGateDownloadTransfer(cGateDownloadTransfer);
    }

    @Override
    public void inject(AppSettingsModule appSettingsModule) {
        injectAppSettingsModule(appSettingsModule);
    }

    @Override
    public void inject(DownloadService downloadService) {
        injectDownloadService(downloadService);
    }

    @Override
    public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
        injectGeneralPreferenceFragment(generalPreferenceFragment);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
        injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(ContentManager contentManager) {
        injectContentManager(contentManager);
    }

    @Override
    public void inject(MediaDetailFragment mediaDetailFragment) {
        injectMediaDetailFragment(mediaDetailFragment);
    }

    /**
     * The blank lines in this method and the next two change nothing. The body is a single
     * forward, like the others.
     */
    @Override
    public void inject(AccountInfoActivity accountInfoActivity) {

        injectAccountInfoActivity(accountInfoActivity);

    }

    @Override

    public void inject(DownloadQueueFragment downloadQueueFragment) {

        injectDownloadQueueFragment(downloadQueueFragment);

    }

    @Override

    public void inject(UploadQueueFragment uploadQueueFragment) {

        injectUploadQueueFragment(uploadQueueFragment);

    }

    @Override
    public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
        injectGeneralPreferencesActivity(generalPreferencesActivity);
    }

    /**
     * This is chosen for targets declared as AccountStateAwareActivity. An AccountInfoActivity
     * variable selects its own overload above.
     */
    @Override
    public void inject(AccountStateAwareActivity accountStateAwareActivity) {
        injectAccountStateAwareActivity(accountStateAwareActivity);
    }

    @Override
    public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
        injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
    }

    @Override
    public void inject(ShareDetailActivity shareDetailActivity) {
        injectShareDetailActivity(shareDetailActivity);
    }

    @Override
    public void inject(FileModule fileModule) {
        injectFileModule(fileModule);
    }

    @Override
    public void inject(FullRestFSClientImpl fullRestFSClient) {
        injectFullRestFSClientImpl(fullRestFSClient);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SmartDriveFragment smartDriveFragment) {
        injectSmartDriveFragment(smartDriveFragment);
    }

    @Override
    public void inject(DeleteAccountCommand deleteAccountCommand) {
        injectDeleteAccountCommand(deleteAccountCommand);
    }

    @Override
    public void inject(ResourceViewHolder resourceViewHolder) {
        injectResourceViewHolder(resourceViewHolder);
    }

    @Override
    public void inject(TargetViewHolder targetViewHolder) {
        injectTargetViewHolder(targetViewHolder);
    }

    @Override
    public void inject(UpsellingPreferences upsellingPreferences) {
        injectUpsellingPreferences(upsellingPreferences);
    }

    @Override
    public void inject(MediaDetailActivity mediaDetailActivity) {
        injectMediaDetailActivity(mediaDetailActivity);
    }

    @Override
    public void inject(VideoPreviewFragment videoPreviewFragment) {
        injectVideoPreviewFragment(videoPreviewFragment);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
        injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

}
