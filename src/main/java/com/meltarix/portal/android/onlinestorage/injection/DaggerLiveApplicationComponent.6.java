package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated component implementation. The helpers below inject dependencies into various screens,
 * services and receivers.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Every inject method below calls get() once per field per instance. Whether two injected
   * objects share a dependency is therefore decided by each provider, not by these methods.
   */
  private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

  private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<ExternalShareContextProvider> externalShareContextProvider;

  private Provider<FileModule> provideFileModuleProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private Provider<PresenterProvider> providePresenterProvider;

  private Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  /**
   * This is the only dependency held directly instead of behind a Provider. It is final and is
   * used only for the custom tabs launcher calls below.
   */
  private final ApplicationModule applicationModule;

  /**
   * Each inject method fills fields on an already constructed instance and hands back that same
   * instance. A caller can inject and go on using the result in one expression.
   */
  private AbstractResourceViewHolder injectAbstractResourceViewHolder(
      AbstractResourceViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    return instance;
  }

  private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
    // The grid holder gets the tracker through the base-holder injector, the same step
    // injectAbstractResourceViewHolder takes, and only then its own grid-only member. If the base
    // step is dropped, the base-class field stays unset.
    AbstractResourceViewHolder_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    // A new decider is built for every holder injected, so no two holders share one.
    // MediaDetailFragment below follows the same rule.
    ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(
        instance, new ShareExpirityDecider());
    return instance;
  }

  private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
    // ImagePreviewFragment only gets the tracker declared on MediaPreviewBaseFragment and adds no
    // members of its own here.
    MediaPreviewBaseFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * The receiver only needs the auto-upload manager. This is the same provider that UploadItem,
   * the autoupload presenter and the notification service draw from.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
    return instance;
  }

  /**
   * UploadItem takes its dependencies from stored providers and from this component's get...
   * helpers together. Each helper is called once per injected item.
   */
  private UploadItem injectUploadItem(UploadItem instance) {
    UploadItem_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    UploadItem_MembersInjector.injectQuotaHelper(instance, getQuotaHelper());
    UploadItem_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    UploadItem_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    UploadItem_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
    // The import helper comes from a component method, not a provider field, so it is obtained
    // again on every injected item.
    UploadItem_MembersInjector.injectFileImportHelper(instance, getFileImportHelper());
    UploadItem_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    UploadItem_MembersInjector.injectUploadRepository(instance, getUploadRepository());
    UploadItem_MembersInjector.injectAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    UploadItem_MembersInjector.injectBackupTrackingHelper(instance, getBackupTrackingHelper());
    return instance;
  }

  private AutouploadPreferenceFragment injectAutouploadPreferenceFragment(
      AutouploadPreferenceFragment instance) {
    AutouploadPreferenceFragment_MembersInjector.injectPresenterProvider(
        instance, providePresenterProvider.get());
    AutouploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    AutouploadPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  private AutouploadPreferencesPresenter injectAutouploadPreferencesPresenter(
      AutouploadPreferencesPresenter instance) {
    AutouploadPreferencesPresenter_MembersInjector.injectManager(
        instance, autoUploadManagerProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectAndroidPermissions(
        instance, androidPermissionsProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectAutoUploadEnabler(
        instance, getAutoUploadEnabler());
    // The presenter's backup initializer comes from the same getter that gives
    // NotificationIntentHandlingService its backup folder helper tools. Both places see any change
    // to that getter.
    AutouploadPreferencesPresenter_MembersInjector.injectBackupInitializer(
        instance, getBackupFolderHelperTools());
    AutouploadPreferencesPresenter_MembersInjector.injectLocalPclEnqueuer(
        instance, getLocalPclEnqueuer());
    // The launcher is taken straight from the module method on each injection rather than from a
    // stored provider, so the presenter gets whatever that method returns on this call.
    // AccountInfoActivity is filled the same way.
    AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(
        instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(
            applicationModule));
    AutouploadPreferencesPresenter_MembersInjector.injectAutoBackupAdvertising(
        instance, autoBackupAdvertisingProvider.get());
    AutouploadPreferencesPresenter_MembersInjector.injectBackupNotificationManager(
        instance, backupNotificationManagerProvider.get());
    return instance;
  }

  /**
   * The queue worker receives network state, account and notification collaborators. It gets no
   * transfer queue helper here.
   */
  private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
    QueueWorkerService_MembersInjector.injectNetworkUtils(
        instance, provideNetworkUtilsProvider.get());
    QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    QueueWorkerService_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    return instance;
  }

  /**
   * The notification service is given both the auto-upload manager and the backup folder helper
   * tools, so it reaches the same backup objects as the autoupload settings.
   */
  private NotificationIntentHandlingService injectNotificationIntentHandlingService(
      NotificationIntentHandlingService instance) {
    NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(
        instance, backupNotificationManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(
        instance, autoUploadManagerProvider.get());
    NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(
        instance, getBackupFolderHelperTools());
    return instance;
  }

  /**
   * The download item gets the external share network request from the same getter that
   * DownloadService uses below.
   */
  private DownloadItem injectDownloadItem(DownloadItem instance) {
    DownloadItem_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    DownloadItem_MembersInjector.injectExternalShareNetworkRequest(
        instance, getExternalShareNetworkRequest());
    DownloadItem_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    return instance;
  }

  /**
   * Context, the file notification manager and the notification proxy are three separate
   * injections. The builder has no way to derive one from another.
   */
  private TransferNotificationBuilder injectTransferNotificationBuilder(
      TransferNotificationBuilder instance) {
    TransferNotificationBuilder_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(
        instance, notificationManagerProxyProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    return instance;
  }

  /**
   * The upload and download transfers both draw on the one OkHttpClient provider. Which client
   * instance each gets depends on that provider.
   */
  private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
    CGateUploadTransfer_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
    CGateDownloadTransfer_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Developer actions and the two preference sets come from separate getters. Each is called once
   * per injected module.
   */
  private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
    AppSettingsModule_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    AppSettingsModule_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
    AppSettingsModule_MembersInjector.injectDeveloperPreferences(
        instance, getDeveloperPreferences());
    AppSettingsModule_MembersInjector.injectAppSettingsPreferences(
        instance, getAppSettingsPreferences());
    // Every injected module gets its own CurrentTime rather than one shared across modules.
    AppSettingsModule_MembersInjector.injectCurrentTime(instance, new CurrentTime());
    return instance;
  }

  /**
   * The external share context is passed under the name ExternalShareContextLookup, taken from the
   * externalShareContextProvider field.
   */
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadService_MembersInjector.injectTransferQueueHelper(
        instance, providerTransferQueueHelperProvider.get());
    DownloadService_MembersInjector.injectEventBusNotifications(
        instance, provideEventBusNotificationsProvider.get());
    DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    DownloadService_MembersInjector.injectFileNotificationManager(
        instance, provideFileNotificationManagerProvider.get());
    DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
    DownloadService_MembersInjector.injectExternalShareContextLookup(instance, externalShareContextProvider.get());
    // The downloader injected here is the one for opening files externally.
    DownloadService_MembersInjector.injectFileDownloader(instance, getFileDownloaderForExternalOpening());
    return instance;
  }

  /**
   * The general settings screen reads SharedPreferences from the component provider rather than
   * looking them up itself.
   */
  private GeneralPreferenceFragment injectGeneralPreferenceFragment(
      GeneralPreferenceFragment instance) {
    GeneralPreferenceFragment_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectResourceHelper(
        instance, provideResourceHelperProvider.get());
    GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(
        instance, getDayAndNightModeHelper());
    return instance;
  }

  /**
   * The drawer gets the upselling performer and the label builder from the same getters as
   * AccountInfoActivity, so both screens build upselling from one source.
   */
  private NavigationDrawerFragment injectNavigationDrawerFragment(
      NavigationDrawerFragment instance) {
    NavigationDrawerFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    NavigationDrawerFragment_MembersInjector.injectFileModule(
        instance, provideFileModuleProvider.get());
    NavigationDrawerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(
        instance, provideCommandExecutorProvider.get());
    NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(
        instance, getFolderManagerOpener());
    NavigationDrawerFragment_MembersInjector.injectUpsellingPerformer(
        instance, getUpsellingPerformer());
    NavigationDrawerFragment_MembersInjector.injectUpsellingLabelBuilder(
        instance, getUpsellingLabelBuilder());
    NavigationDrawerFragment_MembersInjector.injectAccountPickerStateManager(
        instance, getAccountPickerStateManager());
    return instance;
  }

  /**
   * The content manager only receives the account manager.
   */
  private ContentManager injectContentManager(ContentManager instance) {
    ContentManager_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * The view model factory comes from a getter and is called once per fragment injected.
   */
  private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
    MediaDetailFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(
        instance, getMediaDetailViewModelFactory());
    MediaDetailFragment_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    MediaDetailFragment_MembersInjector.injectNetworkUtils(
        instance, provideNetworkUtilsProvider.get());
    MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    MediaDetailFragment_MembersInjector.injectShareExpirityDecider(
        instance, new ShareExpirityDecider());
    MediaDetailFragment_MembersInjector.injectShareLabelsProvider(
        instance, getShareLabelsProvider());
    return instance;
  }

  private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
    // Base-class members come first. The account manager is set here on the
    // AccountStateAwareActivity field and again below on the activity's own field, with a separate
    // get() call each time on the same provider. Both fields therefore come from one binding, so
    // change or remove them together.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(
        instance, provideOnlineStorageAccountManagerProvider.get());
    AccountInfoActivity_MembersInjector.injectTracker(
        instance, provideTrackerHelperProvider.get());
    AccountInfoActivity_MembersInjector.injectUpsellingPerformer(
        instance, getUpsellingPerformer());
    AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(
        instance, quotaNotificationBuilderProvider.get());
    AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(
            applicationModule));
    AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(
        instance, getUpsellingLabelBuilder());
    // The view model factory is filled last. The injection order here does not depend on one field
    // being set before another.
    AccountInfoActivity_MembersInjector.injectViewModelFactory(
        instance, getAccountInfoActivityViewModelFactory());
    return instance;
  }
}
