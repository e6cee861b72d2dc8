package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider per binding of LiveApplicationComponent. Every field is assigned exactly once
 * in initialize. Three kinds of provider are used. DoubleCheck gives one lazily built instance per
 * component, with locking, so concurrent first calls still see a single object. SingleCheck also
 * caches the first instance but does not lock, so racing first calls may each build one. A bare
 * factory builds a new instance on every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private Provider<AutoBackupAdvertisingMediaStore>
      autoBackupAdvertisingMediaStoreProvider;

  private Provider<AutoBackupAdvertisingNotification>
      autoBackupAdvertisingNotificationProvider;

  private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<AutoUploadStore> autoUploadStoreProvider;

  private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  private Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private Provider<AutobackupConfig> autobackupConfigProvider;

  private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  private Provider<AppMon> configureAppMonProvider;

  private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private Provider<ContainerEvents> containerEventsProvider;

  private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

  private Provider<DeveloperPreferences> developerPreferencesProvider;

  private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

  private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

  private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

  private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private Provider<ExternalShareContextProvider> externalShareContextProvider;

  private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

  private Provider<FaqCommandProvider> faqCommandProvider;

  private Provider<FaqConfig> faqConfigProvider;

  private Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private Provider<Installation> installationProvider;

  private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

  private Provider<MediaStoreHelper> mediaStoreHelperProvider;

  private Provider<MonitoringConfig> monitoringConfigProvider;

  private Provider<MonitoringContextProvider> monitoringContextProvider;

  private Provider<MonitoringLogStore> monitoringLogStoreProvider;

  private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

  private Provider<PackageInformation> packageInformationProvider;

  private Provider<PinlockStore> pinlockStoreProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<Directories> provideDirectoriesProvider;

  private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

  private Provider<FileModule> provideFileModuleProvider;

  private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  /**
   * Shares the OkHttpClient type with provideOkHttpClientProvider. Passing one where the other is
   * expected compiles without complaint, so the field name is the only guard.
   */
  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<PresenterProvider> providePresenterProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  /**
   * Statements run in dependency order. Each create() call receives whatever its argument fields
   * hold at that moment, and fields are null until assigned. Moving a line above the assignment of
   * any provider it reads would hand null to that factory, and the failure would only show when
   * get() is first called. New bindings must go below everything they take.
   */
  private void initialize(final ApplicationModule applicationModuleParam, final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam, final AppMonModule appMonModuleParam) {
    // Scoped, so every consumer (auto-upload tracking, advertising notification, transfer and
    // quota notifications) shares one Tracker.
    this.provideTrackerHelperProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory.create(trackerModuleParam));
    // The application context is read by most of the lines below, so it has to stay near the top.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
    // Reads provideSharedPreferencesProvider, so it must stay below the line that assigns it.
    this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));
    // Unscoped: the account manager and the app-settings command provider each get their own
    // TrafficControlConfig from get().
    this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
    // The single shared client for the account manager, AppMon, app settings, FAQ and the
    // external-share REST builder. The non-redirect client further down is derived from it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
    this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
    // CloudDocumentsProviderNotifier has no dependencies, so a fresh factory is created inline
    // rather than kept in a field. The enabler passed alongside it is unscoped, and so is its
    // PinlockStore.
    this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
    this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
    // Both this and the transfer database helper are scoped. As a result, the sync accessor and
    // the transfer queue helper below work on the same helper instance.
    this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
    this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
    this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
    this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
    this.provideTransferServiceExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
    // Needs the transfer database helper, the auto-upload store and the transfer service executor,
    // all assigned above. The store is unscoped, so the queue helper gets its own AutoUploadStore
    // instance.
    this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider));
    this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
    this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
    this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
    this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck: AndroidPermissions is cached after the first get(), but two threads racing on
    // that first call could each build one.
    this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
    // Scoped, so the auto-upload manager and any other injection point receive the same bus
    // instance.
    this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
    // CurrentTime_Factory.create() is called inline here and in several places below. Each call
    // yields an unscoped factory, so every consumer gets its own CurrentTime.
    this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
    this.provideHostApiProvider = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
    // Configuring AppMon needs the context, the host API and the shared OkHttp client, so all
    // three must be assigned first. Scoping keeps this to one AppMon per component.
    this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider, provideOkHttpClientProvider));
    this.monitoringLogStoreProvider = MonitoringLogStore_Factory.create(provideApplicationContextProvider);
    this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider, monitoringLogStoreProvider);
    // The proxy itself is unscoped, but every instance wraps the same scoped AppMon. Its
    // MonitoringConfig is unscoped and builds a new MonitoringLogStore each time.
    this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
    // Arguments are positional and must follow the factory's parameter order. Every provider
    // listed here has to be assigned above this line. AutoBackupAdvertising, AutoUploadUiState and
    // others below depend on this scoped manager, so it must stay ahead of them.
    this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
    this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
    // SingleCheck: the backup and transfer notification code, the quota notifications and
    // auto-backup advertising all share this proxy once it is cached.
    this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
    // Depends on notificationManagerProxyProvider from the line above.
    this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
    this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
    this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
    this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
    this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
    // Scoped; both AutoBackupAdvertising and ResourceOpenerDecider read it.
    this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideTrackerHelperProvider, notificationManagerProxyProvider);
    this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
    this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
    // Reads autoUploadManagerProvider and provideNetworkUtilsProvider, so it cannot move above
    // either assignment. The notification and media-store collaborators are unscoped and built
    // fresh for this one scoped instance.
    this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
    this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
    // Reads the developer preferences and the host API. It is unscoped, so the app-settings
    // command provider and the upselling label builder each get separate instances.
    this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
    this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
    // Not wrapped: every get() calls the module method again. Whether that returns a shared
    // dispatcher depends on ApplicationModule.
    this.provideBackgroundDispatcherProvider = ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam);
    // Unscoped, and it needs the background dispatcher from the line above.
    this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider);
    // Unscoped. Each AttentionMessagesManager gets its own store, quota repository and
    // CurrentTime, but all of them share the account manager.
    this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
    // PreferencesToRxJavaConverter and BucketProvider are built inline from fresh factories.
    // Installation below is built from this provider.
    this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
    // Sixteen positional arguments. Every config listed must already be assigned, including
    // autoBackupAdvertisingProvider, which is assigned just above. Scoped, so only one command
    // provider exists per component.
    this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
    this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
    // Needs timelineItemDatabaseProvider from the line above. Because both are scoped, the
    // timeline store always sits on the same database provider.
    this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
    this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
    this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
    this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
    // Depends on appSettingsPreferencesProvider, so it must stay below that line.
    this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
    this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider, installationProvider);
    // SingleCheck over an unscoped monitoring context, config and log store. These are fixed at
    // the moment the first instance is built.
    this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider, monitoringLogStoreProvider));
    this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
    // Unscoped builder. TransferNotificationManager below gets a fresh builder each time it is
    // constructed, but its FileNotificationManager is the scoped one.
    this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
    // Needs the queue helper, tracker store, tracker helper and transfer notification builder. The
    // last of these is assigned on the line above.
    this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideTrackerHelperProvider, transferNotificationBuilderProvider));
    this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
    this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
    this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
    // Unscoped, yet every ContainerEvents instance is handed the same three scoped event buses.
    // This means events posted through one instance reach the buses the others use.
    this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
    // Depends on containerEventsProvider from the line above and on the scoped auto-upload manager
    // and queue helper.
    this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
    this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
    this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
    // SingleCheck. The transfer service executor and account manager it uses are the scoped
    // instances shared with the rest of the component.
    this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
    this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
    // FileUtilsWrapper, ResourceHelperWrapper and DownloadServiceLauncher are created inline. Each
    // has no dependencies and is unscoped.
    this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), DownloadService_DownloadServiceLauncher_Factory.create()));
    this.provideEventBusNotificationsProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
    this.provideUpsellingPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
    // Unscoped, and it needs upsellingConfigProvider. The SingleCheck quota notification builder
    // below captures one label builder when it is first built.
    this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
    this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, provideTrackerHelperProvider, upsellingLabelBuilderProvider));
    this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
    // Scoped. It shares the OkHttp client and app-settings preferences wiring with the
    // app-settings command provider, but receives its own unscoped FaqConfig.
    this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider));
    this.provideFileModuleProvider = DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
    // Derived from the shared client and so must follow its assignment. Both providers have type
    // Provider<OkHttpClient>, so passing one in place of the other compiles without error.
    this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(applicationModuleParam, provideOkHttpClientProvider));
    // SingleCheck; it reads the scoped account manager.
    this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
    // Scoped, so TimeLineLoadingTimeTracker below always receives this same TimeTracker.
    this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
    this.onlineStorageIntentResolverProvider = SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
    // Unscoped chain: every ExternalShareNetworkRequest gets a new REST API builder, but all
    // builders use the shared OkHttp client.
    this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
    this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
    // Scoped. The network request is built once when this repository is first created and then
    // kept. The share context is the scoped instance.
    this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider));
    this.providePCLProvider = DoubleCheck.provider(SmartDriveModule_ProvidePCLProviderFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
    this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
    // Reads timeTrackerProvider, so it must stay below the line that assigns it.
    this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
  }
}
