package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Object graph for the live application. Each private get* method builds a fresh object tree on
 * every call and caches nothing. Only what the Provider fields return can be shared, and that
 * depends on how those providers are set up.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Receiver for the static ApplicationModule_* factory calls below. Those calls build the
     * module's bindings through this instance rather than through a Provider field.
     */
    private final ApplicationModule applicationModule;

    /**
     * Both clients share the type Provider<OkHttpClient>, so the compiler will not catch the two
     * fields being swapped. This one feeds DeveloperActions, UpsellingPerformer and
     * PushNetworkExecutor.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Used only by AccountDeletionOttProvider in this class.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    /**
     * Most builders below read the context from this provider. It must be set before any get*
     * method runs.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<HostApi> provideHostApiProvider;
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
    private Provider<ResourceHelper> provideResourceHelperProvider;
    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;
    private Provider<FaqCommandProvider> faqCommandProvider;
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<Tracker> provideTrackerHelperProvider;
    private Provider<TransferHelper> transferHelperProvider;
    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;
    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;
    private Provider<ExternalShareContextProvider> externalShareContextProvider;
    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;
    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    /**
     * A new ShareExpirityDecider is created here and in the connected shares and share detail
     * builders. No decider is shared between them.
     */
    private ShareLabelsProvider getShareLabelsProvider() {
        return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }

    private ResourceOpener getResourceOpener() {
        return new ResourceOpener(getCloudSnackbar(), provideTrackerHelperProvider.get());
    }

    private UserInfoRepository getUserInfoRepository() {
        return new UserInfoRepository(getUserInfoDbAccessor(), provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Builds its own UserInfoRepository, so each call also creates a new UserInfoDbAccessor and a
     * new ShareExpirityDecider.
     */
    private ConnectedSharesRepository getConnectedSharesRepository() {
        return new ConnectedSharesRepository(provideOnlineStorageAccountManagerProvider.get(),
                new ShareExpirityDecider(), externalShareAlteredEventBusProvider.get(), getUserInfoRepository());
    }

    private UserInfoDbAccessor getUserInfoDbAccessor() {
        return new UserInfoDbAccessor(provideApplicationContextProvider.get());
    }

    /**
     * Arguments are positional. The external share event bus is read from the same provider here
     * and again inside getConnectedSharesRepository. Whether both reads yield one instance depends
     * on that provider.
     */
    private ExternalShareViewModelFactory getExternalShareViewModelFactory() {
        return new ExternalShareViewModelFactory(
                getExternalShareNetworkRequest(),
                transferHelperProvider.get(),
                externalShareContextProvider.get(),
                new ResourceListSorter(),
                externalShareAlteredEventBusProvider.get(),
                resourceNameDialogEventBusProvider.get(),
                confirmationDialogEventBusProvider.get(),
                getConnectedSharesRepository(),
                resourceOpenerDeciderProvider.get());
    }

    private PhotoIntentLauncher getPhotoIntentLauncher() {
        return new PhotoIntentLauncher(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), getCloudSnackbar());
    }

    /**
     * Not cached. One getQuotaHelper call builds two UpsellingConfig objects: one passed directly
     * and one inside UpsellingLabelBuilder.
     */
    private UpsellingConfig getUpsellingConfig() {
        return new UpsellingConfig(provideApplicationContextProvider.get(), getDeveloperPreferences(), provideHostApiProvider.get());
    }

    private UpsellingLabelBuilder getUpsellingLabelBuilder() {
        return new UpsellingLabelBuilder(provideApplicationContextProvider.get(), getUpsellingConfig());
    }

    /**
     * The eight arguments are positional and must match the factory's parameter order. The context
     * and three other arguments come from providers, and the rest are built per call.
     */
    private QuotaHelper getQuotaHelper() {
        return QuotaHelper_Factory.newInstance(provideApplicationContextProvider.get(), provideUpsellingPreferencesProvider.get(), getUpsellingConfig(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), provideTrackerHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getUpsellingLabelBuilder());
    }

    private BackupFolderManager getBackupFolderManager() {
        return new BackupFolderManager(provideApplicationContextProvider.get(), provideBackupFolderCacheProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * BackupFolderManager is rebuilt on every call. Only its BackupFolderCache comes from a
     * provider, so any sharing of cached folders depends on that provider.
     */
    private UploadRepository getUploadRepository() {
        return new UploadRepository(provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), getExternalShareNetworkRequest(), getBackupFolderManager(), getMediaStoreHelper());
    }

    private LocalPclEnqueuer getLocalPclEnqueuer() {
        return new LocalPclEnqueuer(provideApplicationContextProvider.get());
    }

    private FolderManagerOpener getFolderManagerOpener() {
        return new FolderManagerOpener(provideApplicationContextProvider.get());
    }

    private DevelopmentConfig getDevelopmentConfig() {
        return new DevelopmentConfig(provideApplicationContextProvider.get());
    }

    private ShareNotificationsManager getShareNotificationsManager() {
        return new ShareNotificationsManager(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), notificationManagerProxyProvider.get());
    }

    private ResourceRepository getResourceRepository() {
        return new ResourceRepository(provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), provideResourceHelperProvider.get());
    }

    private WritableSharePushDataHandler getWritableSharePushDataHandler() {
        return new WritableSharePushDataHandler(getShareNotificationsManager(), provideOnlineStorageAccountManagerProvider.get(), getResourceRepository());
    }

    /**
     * One call creates four objects: this handler, WritableSharePushDataHandler,
     * ShareNotificationsManager and ResourceRepository.
     */
    private PushMessageHandler getPushMessageHandler() {
        return new PushMessageHandler(getWritableSharePushDataHandler());
    }

    private SpotlightStore getSpotlightStore() {
        return new SpotlightStore(provideApplicationContextProvider.get());
    }

    private AttentionMessageStore getAttentionMessageStore() {
        return new AttentionMessageStore(provideApplicationContextProvider.get());
    }

    private OnboardingStore getOnboardingStore() {
        return new OnboardingStore(provideApplicationContextProvider.get());
    }

    private AutoBackupAdvertisingPreferences getAutoBackupAdvertisingPreferences() {
        return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }

    private PackageInformation getPackageInformation() {
        return new PackageInformation(provideApplicationContextProvider.get());
    }

    /**
     * The module is passed as the first argument, followed by the values the module method
     * consumes in its declared order.
     */
    private CocosPCLConfiguration getCocosPCLConfiguration() {
        return ApplicationModule_PclConfigurationFactory.pclConfiguration(applicationModule, provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getPackageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
    }

    /**
     * Eighteen positional arguments. One call builds fresh stores and preferences, a PCL
     * configuration and a full push handler chain. The AttentionMessageStore it receives is a
     * different object from the one getAttentionMessagesManager builds.
     */
    private DeveloperActions getDeveloperActions() {
        return new DeveloperActions(provideApplicationContextProvider.get(), getDeveloperPreferences(), getDevelopmentConfig(), faqCommandProvider.get(), getPushMessageHandler(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), getSpotlightStore(), getAttentionMessageStore(), getOnboardingStore(), getAutoBackupAdvertisingPreferences(), getCocosPCLConfiguration(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), getAppSettingsPreferences(), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get());
    }

    private DayAndNightModeHelper getDayAndNightModeHelper() {
        return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    /**
     * The launcher is obtained from the module on every call, and a new OTTJumpHandler is created
     * each time.
     */
    private UpsellingPerformer getUpsellingPerformer() {
        return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideApplicationContextProvider.get(), new OTTJumpHandler(), getUpsellingConfig(), provideTrackerHelperProvider.get());
    }

    private AccountPickerStateManager getAccountPickerStateManager() {
        return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private ExifDataManager getExifDataManager() {
        return new ExifDataManager(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Gets its own ResourceRepository and ExifDataManager per call. The two event buses come from
     * providers.
     */
    private MediaDetailViewModelFactory getMediaDetailViewModelFactory() {
        return new MediaDetailViewModelFactory(getResourceRepository(), getExifDataManager(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
    }

    /**
     * Takes the non-redirect client, unlike the other network users in this class. Swapping it
     * with the other client would still compile.
     */
    private AccountDeletionOttProvider getAccountDeletionOttProvider() {
        return new AccountDeletionOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get());
    }

    /**
     * The dispatcher is requested from the module per call, as in getQuotaRepository.
     */
    private AccountDeletionUrlProvider getAccountDeletionUrlProvider() {
        return new AccountDeletionUrlProvider(getAccountDeletionOttProvider(), provideOnlineStorageAccountManagerProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
    }

    private AccountInfoActivityViewModelFactory getAccountInfoActivityViewModelFactory() {
        return new AccountInfoActivityViewModelFactory(provideTrackerHelperProvider.get(), getAccountDeletionUrlProvider(), provideHostApiProvider.get());
    }

    private ShareUrlConstructor getShareUrlConstructor() {
        return new ShareUrlConstructor(getSessionController(), provideOnlineStorageAccountManagerProvider.get());
    }

    private RepositoryHelper getRepositoryHelper() {
        return new RepositoryHelper(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    private SharesRepository getSharesRepository() {
        return new SharesRepository(provideResourceHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), getRepositoryHelper());
    }

    /**
     * Gets a new ShareUrlConstructor, SharesRepository and RepositoryHelper on every call.
     */
    private ShareDetailViewModelFactory getShareDetailViewModelFactory() {
        return new ShareDetailViewModelFactory(provideTrackerHelperProvider.get(), getShareUrlConstructor(), getSharesRepository(), new ShareExpirityDecider(), confirmationDialogEventBusProvider.get(), getAppSettingsPreferences());
    }

    /**
     * Gets its own ShareNotificationsManager, separate from the one inside the push handler chain.
     */
    private ModuleNotificationManager getModuleNotificationManager() {
        return new ModuleNotificationManager(provideFileNotificationManagerProvider.get(), getShareNotificationsManager());
    }

    private PushNetworkExecutor getPushNetworkExecutor() {
        return PushNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), getSessionController());
    }

    private CloudPushRequestHandler getCloudPushRequestHandler() {
        return new CloudPushRequestHandler(provideHostApiProvider.get(), getPushNetworkExecutor(), new CloudPushUrnProvider());
    }

    /**
     * A new CurrentTime is created per call, here and in getAttentionMessagesManager.
     */
    private CloudPush getCloudPush() {
        return new CloudPush(provideOnlineStorageAccountManagerProvider.get(), getCloudPushRequestHandler(), getAppSettingsPreferences(), getCloudPushPreferences(), new CurrentTime(), provideHostApiProvider.get());
    }

    private QuotaRepository getQuotaRepository() {
        return new QuotaRepository(provideApplicationContextProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
    }

    private AttentionMessagesManager getAttentionMessagesManager() {
        return new AttentionMessagesManager(getAttentionMessageStore(), provideHostApiProvider.get(), new CurrentTime(), getQuotaRepository(), provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Migrator and the BackupFoldersMigrator that wraps it both read the sync database accessor
     * from the same provider.
     */
    private BackupFoldersMigrator.Migrator getMigrator() {
        return new BackupFoldersMigrator.Migrator(provideContentResolverProvider.get(), provideSyncDatabaseAccessorProvider.get());
    }

    private BackupFoldersMigrator getBackupFoldersMigrator() {
        return new BackupFoldersMigrator(getMigrator(), provideSyncDatabaseAccessorProvider.get());
    }

    private SystemUpdateStore getSystemUpdateStore() {
        return new SystemUpdateStore(provideApplicationContextProvider.get());
    }

    /**
     * One call builds a Migrator, a BackupFoldersMigrator and a SystemUpdateStore.
     */
    private SystemUpdateMigrator getSystemUpdateMigrator() {
        return new SystemUpdateMigrator(getBackupFoldersMigrator(), getSystemUpdateStore());
    }

    private CloudIapConfigProvider getCloudIapConfigProvider() {
        return new CloudIapConfigProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), getPackageInformation(), getAppSettingsPreferences());
    }
}
