package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger-generated live application component. Holds, among others, the
 * members-injection methods for activities, fragments, workers and other app classes,
 * and the provider fields they draw from.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Module instance passed straight to the factory's static method when the custom tabs launcher
   * is injected, so the component itself keeps no cached launcher.
   */
  private final ApplicationModule applicationModule;

  /**
   * These provider fields are not final. Each must be assigned before any inject method runs,
   * because calling get() on a null field throws a NullPointerException.
   */
  private Provider<Directories> provideDirectoriesProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<UsageMonitoring> usageMonitoringProvider;

  private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

  /**
   * Sets fields on a command that already exists and returns the same object. Its constructor
   * therefore cannot rely on any of these members, since they are still unset while it runs.
   */
  private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
    DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
    // The data cleaner and notification manager come from component methods rather than provider
    // fields, so they are obtained again on every injection.
    DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
    DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
    return instance;
  }

  /**
   * The member from MediaPreviewBaseFragment goes in first, so base-class members are set before
   * the subclass's own ones.
   */
  private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
    MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    return instance;
  }

  /**
   * get() is called once per injection, and the service keeps whichever objects the providers
   * returned at that moment.
   */
  private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
    MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
    return instance;
  }

  /**
   * The account manager inherited from AccountStateAwareActivity is set before the activity's own
   * members.
   */
  private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, getShareDetailViewModelFactory());
    ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    // A new decider is constructed for every injection. It is never shared with the one given to
    // ResourceViewHolder or with any other activity.
    ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    // The module's provider method runs on each injection of this activity, and the result is not
    // kept in a field here.
    ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
    return instance;
  }

  /**
   * All six members are set before the fragment is returned. Only the host API and tracker come
   * from provider fields; the rest come from component methods.
   */
  private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
    InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, getInternalSharesViewModelFactory());
    InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    InternalSharesFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    return instance;
  }

  private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
    AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
    AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Only the inherited account manager and the tracker are set. Any other field the activity
   * declares is left as it was.
   */
  private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * The worker receives only the auto upload manager. Its value is fixed when this runs, not
   * looked up again later through the provider.
   */
  private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
    AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    return instance;
  }

  /**
   * The shared preferences are taken from the provider at injection time. They are not reread
   * afterwards.
   */
  private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
    UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, getUpsellingConfig());
    return instance;
  }

  private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
    DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
    UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, getUpsellingPerformer());
    UploadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, getUpsellingLabelBuilder());
    UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, getUserInfoDbAccessor());
    return instance;
  }

  private SharesFragment injectSharesFragment(SharesFragment instance) {
    SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Nine members are set in a fixed sequence. The fragment can rely on every one of them only
   * after this method returns, not during construction.
   */
  private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
    SmartDriveFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    SmartDriveFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    SmartDriveFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    SmartDriveFragment_MembersInjector.injectNavigation(instance, getNavigation());
    SmartDriveFragment_MembersInjector.injectUsageMonitoring(instance, usageMonitoringProvider.get());
    SmartDriveFragment_MembersInjector.injectIntentResolver(instance, onlineStorageIntentResolverProvider.get());
    SmartDriveFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
    SmartDriveFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    SmartDriveFragment_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
    return instance;
  }

  /**
   * The field applyAppSettingsCommandProvider is itself a Provider wrapping an
   * ApplyAppSettingsCommandProvider. get() unwraps one level, and that inner object is what the
   * worker receives.
   */
  private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
    AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
    AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
    return instance;
  }

  /**
   * The HTTP client comes from the shared provider field, and the PCL configuration comes from a
   * component method.
   */
  private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
    DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, getCocosPCLConfiguration());
    DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * This has the largest member set in the component, fourteen fields. Every call to it repeats
   * all fourteen lookups.
   */
  private FileModule injectFileModule(FileModule instance) {
    FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    FileModule_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
    FileModule_MembersInjector.injectPushMessageHandler(instance, getPushMessageHandler());
    FileModule_MembersInjector.injectCloudPush(instance, getCloudPush());
    FileModule_MembersInjector.injectAttentionMessagesManager(instance, getAttentionMessagesManager());
    FileModule_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    FileModule_MembersInjector.injectSystemUpdateMigrator(instance, getSystemUpdateMigrator());
    FileModule_MembersInjector.injectCloudIapConfigProvider(instance, getCloudIapConfigProvider());
    FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
    FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, getAndroid11PermissionsMigrator());
    FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
    FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, getAutoUploadModuleFeature());
    FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, getCloudDocumentsProviderEnabler());
    return instance;
  }

  /**
   * The context, directories and resource helper are all set from provider fields, so this client
   * needs no component methods.
   */
  private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
    FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
    FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
    return instance;
  }

  /**
   * Used for the base activity itself. ShareDetailActivity, TimelineSearchResultsActivity,
   * GeneralPreferencesActivity and MediaDetailActivity repeat the same call inside their own
   * inject methods.
   */
  private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * The tracker from AbstractResourceViewHolder is set before the holder's own decider, following
   * the base-first order.
   */
  private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    // Each view holder gets its own new decider. So for a list showing 20 holders, 20 separate
    // deciders are created.
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    return instance;
  }

  /**
   * Only the tracker inherited from AbstractResourceViewHolder is set. There is no
   * TargetViewHolder-specific injector call here.
   */
  private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Only the account manager from AccountStateAwareActivity is set here.
   */
  private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * Only the account manager from AccountStateAwareActivity is set here.
   */
  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * Only the account manager is set, and it comes from the same provider field that
   * DeleteAccountCommand draws on.
   */
  private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(RemoveAccountConfirmationFragment instance) {
    RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * The auto backup and development configs come from component methods, and the other four
   * members come from provider fields.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    SettingsFragment_MembersInjector.injectAutobackupConfig(instance, getAutobackupConfig());
    SettingsFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    SettingsFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
    SettingsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    SettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    return instance;
  }
}
