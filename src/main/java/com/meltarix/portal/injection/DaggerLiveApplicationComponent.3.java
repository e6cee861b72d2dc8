package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Wires the application's object graph. Each private get method builds a new object on every call,
 * taking its dependencies from the Provider fields or from other get methods. Two consumers of the
 * same getter therefore never share an instance.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * The Provider fields are not final; each get() call may return a new or a shared object
   * depending on how that binding is provided.
   */
  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private Provider<CocosCommandProvider> cocosCommandProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<MailListTimeProvider> mailListTimeProvider;

  private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<Boolean> provideIsInstrumentationTestProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  /**
   * The modules are final and are passed as the receiver to their static factory methods, so every
   * factory call uses the same module instance.
   */
  private final ApplicationModule applicationModule;

  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private final Tracking2DaggerModule tracking2DaggerModule;

  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private InboxAdTrackerHelper getInboxAdTrackerHelper() {
    // The InboxAdDao is taken from the module's factory method on each call, not from a stored
    // provider.
    return new InboxAdTrackerHelper(provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
  }

  private BillingUserInventory getBillingUserInventory() {
    return new BillingUserInventory(provideApplicationContextProvider.get());
  }

  private TracoUserConsentStorage getTracoUserConsentStorage() {
    return new TracoUserConsentStorage(provideApplicationContextProvider.get());
  }

  private ConsentStatusProvider getConsentStatusProvider() {
    // TracoUserConsentStorage is created fresh for each ConsentStatusProvider, while Preferences
    // and the consent storage come from the shared provider fields.
    return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), getTracoUserConsentStorage());
  }

  private DeviceInfoHelper getDeviceInfoHelper() {
    return new DeviceInfoHelper(provideApplicationContextProvider.get());
  }

  private AppUpdateManager getAppUpdateManager() {
    // The module is asked for a new AppUpdateManager on each call. getForceAppUpdateHelper()
    // therefore gets its own instance.
    return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
  }

  private ForceAppUpdateHelper getForceAppUpdateHelper() {
    // Java evaluates the arguments left to right, so the update manager is obtained before the
    // dispatcher and tracker are requested.
    return new ForceAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
  }

  private JobsModule getJobsModule() {
    return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get());
  }

  private AdvertisementModule getAdvertisementModule() {
    return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get());
  }

  private Swipe2UpsellModule getSwipe2UpsellModule() {
    return new Swipe2UpsellModule(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get());
  }

  private AttentionMessageSharedPreferences getAttentionMessageSharedPreferences() {
    return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
  }

  /**
   * BadgesModule and getHostActivityViewModelFactory() each receive a separate
   * AttentionMessageSharedPreferences object.
   */
  private BadgesModule getBadgesModule() {
    return new BadgesModule(getAttentionMessageSharedPreferences());
  }

  private OneInboxPreferences getOneInboxPreferences() {
    return new OneInboxPreferences(provideApplicationContextProvider.get());
  }

  private OneInboxModule getOneInboxModule() {
    // OneInboxPreferences is built per call, so each OneInboxModule holds its own.
    return new OneInboxModule(getOneInboxPreferences());
  }

  private RatingTypeModule getRatingTypeModule() {
    return new RatingTypeModule(ratingTypeConfigBlockProvider.get());
  }

  private NotificationDelayDataStoreManager getNotificationDelayDataStoreManager() {
    return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
  }

  private AppSettingsModule getAppSettingsModule() {
    // DoubleCheck.lazy means neither data store manager is resolved until the module first calls
    // get() on its Lazy. Later calls on that Lazy return the same object.
    // NotificationDelayDataStoreManager, by contrast, is constructed right away and anew on every
    // call.
    return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), DoubleCheck.lazy(tracking2DataStoreManagerProvider), getNotificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
  }

  private LoginWizardConfigBlock getLoginWizardConfigBlock() {
    // The config-handler SharedPreferences are not fetched while this block is constructed, only
    // on the first get() of the Lazy.
    return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  private LoginWizardModule getLoginWizardModule() {
    return new LoginWizardModule(getLoginWizardConfigBlock());
  }

  private Tracking2Module getTracking2Module() {
    // The collector comes straight from the module's factory method, while the tracking data store
    // manager is deferred through a Lazy.
    return new Tracking2Module(Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
  }

  private OtherModule getOtherModule() {
    return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
  }

  private SearchActivityViewModelFactory getSearchActivityViewModelFactory() {
    // The search repository comes from getSearchRepo() on every call rather than from a cached
    // provider.
    return new SearchActivityViewModelFactory(provideOperationStoreDao$mail_webdeReleaseProvider.get(), getSearchRepo(), persistentCommandEnqueuerProvider.get());
  }

  private CriteoWrapper getCriteoWrapper() {
    // A new CriteoWrapper is created per call; callers that need the same wrapper must keep the
    // returned reference.
    return new CriteoWrapper(provideApplicationContextProvider.get(), getCoCosConfigModuleAdapter(), getFeatureManagerModuleAdapter());
  }

  private CriteoInboxAdLoader getCriteoInboxAdLoader() {
    // This loader receives its own CriteoWrapper, built by getCriteoWrapper() during this call.
    return new CriteoInboxAdLoader(getMailListModuleAdapter(), mailListTimeProvider.get(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), getCriteoWrapper());
  }

  private GoogleInboxAdLoader getGoogleInboxAdLoader() {
    return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), getMailListModuleAdapter(), mailListTimeProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideTrackerProvider.get(), provideBackgroundDispatcherProvider.get(), provideAdManagerBuilderExtensionInterfaceProvider.get(), getFeatureManagerModuleAdapter());
  }

  private ProgrammaticInboxAdLoaderWrapper getProgrammaticInboxAdLoaderWrapper() {
    // Each call builds a complete Criteo loader and a complete Google loader.
    // getMailListModuleAdapter() and getFeatureManagerModuleAdapter() are invoked separately for
    // each loader and for this wrapper. Java evaluates the arguments left to right, so the Criteo
    // loader is assembled before the Google one.
    return new ProgrammaticInboxAdLoaderWrapper(getMailListModuleAdapter(), getCriteoInboxAdLoader(), getGoogleInboxAdLoader(), provideBackgroundDispatcherProvider.get(), getFeatureManagerModuleAdapter());
  }

  private PlayStoreAvailabilityHelper getPlayStoreAvailabilityHelper() {
    return new PlayStoreAvailabilityHelper(providePreferencesProvider.get(), provideApplicationContextProvider.get());
  }

  private PermissionPlayoutTrackFreeHelper getPermissionPlayoutTrackFreeHelper() {
    // The IapWrapper is created here and is not the one handed to MailQuotaHelper, which builds
    // its own.
    return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), getPlayStoreAvailabilityHelper(), provideFeatureManagerProvider.get());
  }

  private CrashTrackingOptOutPreferences getCrashTrackingOptOutPreferences() {
    return new CrashTrackingOptOutPreferences(provideApplicationContextProvider.get());
  }

  private DayAndNightModeHelper getDayAndNightModeHelper() {
    return new DayAndNightModeHelper(provideApplicationContextProvider.get());
  }

  private UiVariantsGenerator getUiVariantsGenerator() {
    return new UiVariantsGenerator(provideFeatureManagerProvider.get(), getDayAndNightModeHelper(), provideAppWidgetDatabaseProvider.get());
  }

  private IndexPixelParameters getIndexPixelParameters() {
    // The smart inbox permission store is wrapped lazily, so building these parameters does not
    // resolve it. Every call also builds new CrashTrackingOptOutPreferences, BillingUserInventory
    // and UiVariantsGenerator objects.
    return new IndexPixelParameters(getCrashTrackingOptOutPreferences(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), providePayMailManagerProvider.get(), getBillingUserInventory(), provideFolderRepositoryProvider.get(), getUiVariantsGenerator());
  }

  private TrackingModulePlugin getTrackingModulePlugin() {
    // Every plugin gets its own IndexPixelParameters, ConsentStatusProvider and
    // PlayStoreAvailabilityHelper, all built during this call.
    return new TrackingModulePlugin(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getVersionCodeProvider(), provideMailApplicationProvider.get(), getIndexPixelParameters(), applicationHelperProvider.get(), getConsentStatusProvider(), provideIsInstrumentationTestProvider.get(), getPlayStoreAvailabilityHelper(), providePayMailManagerProvider.get());
  }

  private PermissionPlayOutHelper getPermissionPlayOutHelper() {
    // This helper gets two distinct ConsentStatusProvider objects and two distinct
    // PlayStoreAvailabilityHelper objects: one pair passed here directly, the other built inside
    // getTrackingModulePlugin(). Per-instance state is not shared between them. TimeProvider and
    // the IapWrapper inside getPermissionPlayoutTrackFreeHelper() are also created fresh on every
    // call.
    return new PermissionPlayOutHelper(provideApplicationContextProvider.get(), provideFeatureManagerProvider.get(), provideMailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), provideTrackerProvider.get(), mailAppMonProxyProvider.get(), new com.meltarix.portal.util.TimeProvider(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), getPermissionPlayoutTrackFreeHelper(), getConsentStatusProvider(), getTrackingModulePlugin(), providePreferencesProvider.get());
  }

  private MailQuotaUpsellPreferences getMailQuotaUpsellPreferences() {
    return new MailQuotaUpsellPreferences(provideApplicationContextProvider.get());
  }

  private MailQuotaHelper getMailQuotaHelper() {
    // A new IapWrapper and new MailQuotaUpsellPreferences are created for every helper built.
    return new MailQuotaHelper(getMailQuotaUpsellPreferences(), mailQuotaNotificationBuilderProvider.get(), provideBackgroundDispatcherProvider.get(), new IapWrapper(), provideFeatureManagerProvider.get(), provideTrackerProvider.get());
  }

  private HostActivityViewModelFactory getHostActivityViewModelFactory() {
    // Preferences arrive lazily here, while the smart inbox permission store is resolved
    // immediately. The mail-sent dispatcher and the unverified-login use case come from module
    // factory methods called on every invocation, not from cached providers.
    return new HostActivityViewModelFactory(smartInboxPermissionStoreProvider.get(), getAttentionMessageSharedPreferences(), provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory.provideMailSentEventDispatcher(outboxSyncDaggerModule), getMailQuotaHelper(), DoubleCheck.lazy(providePreferencesProvider), SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(securityVerificationDaggerModule));
  }

  private FolderManagementRepo getFolderManagementRepo() {
    return new FolderManagementRepo(provideFolderRepositoryProvider.get());
  }

  private MessageNotificationManager getMessageNotificationManager() {
    // Every call creates a new notification manager, but all of its dependencies come from the
    // shared provider fields.
    return new MessageNotificationManager(provideMailProviderClientProvider.get(), provideMailRepositoryProvider.get(), providePreferencesProvider.get(), provideLauncherBadgeProvider.get(), baseNotificationBuilderProvider.get(), provideApplicationContextProvider.get(), messageNotificationBuilderProvider.get());
  }

  private JsonAuthorityConfigFactoryFactory getJsonAuthorityConfigFactoryFactory() {
    return new JsonAuthorityConfigFactoryFactory(provideApplicationContextProvider.get());
  }

  private PushManager getPushManager() {
    return new PushManager(providePreferencesProvider.get());
  }

  private ActivityScreenTimeTracker getActivityScreenTimeTracker() {
    // The Tracker is deferred through a Lazy here. getInboxAdTrackerHelper() resolves it eagerly.
    return new ActivityScreenTimeTracker(provideFeatureManagerProvider.get(), timeTrackerProvider.get(), DoubleCheck.lazy(provideTrackerProvider), mailAppMonProxyProvider.get(), getConsentStatusProvider(), providePreferencesProvider.get());
  }

  private MailComposeModulePlugin getMailComposeModulePlugin() {
    // The Room mail database is only requested on the first get() of the Lazy, so constructing
    // this plugin does not touch it.
    return new MailComposeModulePlugin(DoubleCheck.lazy(provideRoomMailDatabaseProvider), providePreferencesProvider.get(), commandFactoryProvider.get(), persistentCommandEnqueuerProvider.get(), provideAttachmentRepositoryProvider.get(), providePayMailManagerProvider.get(), pinLockManagerProvider.get(), provideApplicationContextProvider.get(), connectivityManagerWrapperProvider.get(), webviewDayNightHandlerProvider.get(), entryPointProvider.get(), provideFeatureManagerProvider.get());
  }
}
