package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/*
 * Members-injection helpers that push dependencies into Android components and screens.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * Each provider field must be assigned before any inject method runs; calling get() on a field
     * still null throws a NullPointerException and leaves the target half-filled.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<ProcessHelper> processHelperProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<PollController> pollControllerProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider newsIntentResolverProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    /**
     * The modules are held directly because some bindings below are built by calling a module
     * factory method on every injection instead of going through a stored provider.
     */
    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private final ApplicationModule applicationModule;

    /**
     * Fills the fields of an Account that something else constructed and returns the same object.
     * Each get() runs in the order written, so if one throws, the fields set before it stay set
     * and the rest stay unset.
     */
    private Account injectAccount(Account instance) {
        Account_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        Account_MembersInjector.injectTracoUserConsentStorage(instance, getTracoUserConsentStorage());
        Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
        Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());
        Account_MembersInjector.injectKeystoreTokenMigrationCallback(instance, androidKeystoreTokenMigrationCallbackProvider.get());
        return instance;
    }

    /**
     * The batch operation receives both the repository and the Room database. Both come from their
     * own providers, so whether they share state depends on how those providers are bound, not on
     * this method.
     */
    private MailProviderBatchOperation injectMailProviderBatchOperation(
            MailProviderBatchOperation instance) {
        MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
        MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The receiver gets the most dependencies of any target here; all of them are resolved
     * eagerly, at the moment injection runs, not when the receiver first uses them.
     */
    private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
        OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, getPushManager());
        OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(instance, enqueuerProvider4.get());
        // The module method is called again on every injection. This class keeps no provider for
        // the subscriber, so two receivers get whatever two separate calls return.
        OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));
        OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Reads through both the mail and the folder repository, so both providers must be ready
     * before this is called.
     */
    private ConversionHelper injectConversionHelper(ConversionHelper instance) {
        ConversionHelper_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * A command that changes folders also gets the persistent enqueuer, resolved together with its
     * other dependencies when it is injected rather than when it runs.
     */
    private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
        AddFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        AddFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    /**
     * Only the folder repository is injected; every other field of the fragment keeps whatever it
     * had before this call.
     */
    private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
        EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * Runs against the application object itself. Any provider that needs the application or its
     * context must therefore not depend on fields set here, because they are filled one by one in
     * this order.
     */
    private MailApplication injectMailApplication(MailApplication instance) {
        MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());
        MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
        MailApplication_MembersInjector.injectProcessHelper(instance, processHelperProvider.get());
        MailApplication_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        // Wrapped in a Lazy, so the poll controller is not created during application injection.
        // It is built on the first get() and that same instance is returned on every later get(),
        // even if the provider itself would hand out a new one each time.
        MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
        MailApplication_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, getActivityScreenTimeTracker());
        MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectGradleModuleInitializer(instance, getGradleModuleInitializer());
        MailApplication_MembersInjector.injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        // Deferred in the same way: nothing is built until the application first asks for it.
        MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
        // The consent storage is also injected lazily, while other consent-related dependencies in
        // this method are resolved eagerly; changing one to the other moves when that object is
        // created.
        MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));
        // The HTTP client is fetched eagerly, so its provider runs while the application is still
        // being injected.
        MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
        MailApplication_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Only the application context is set; calling this twice just overwrites it with whatever the
     * provider returns then.
     */
    private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
        FirebasePushPreferences_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The ad manager gets the personalized-ads status provider itself, not a status value, so it
     * can read the status when it needs it rather than at injection time.
     */
    private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
            DoubleClickInterstitialManager instance) {
        DoubleClickInterstitialManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
        DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
        DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
        return instance;
    }

    private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
        InterstitialFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        InterstitialFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        InterstitialFactory_MembersInjector.injectConfigHandler(instance, configHandlerProvider.get());
        return instance;
    }

    /**
     * Several dependencies come from the shared application-wide providers, while the security
     * notification manager comes from a fresh module call on each injection.
     */
    private MailFirebaseMessagingService injectMailFirebaseMessagingService(
            MailFirebaseMessagingService instance) {
        MailFirebaseMessagingService_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
        // Not cached here: every service instance that is injected triggers a new call to the
        // module method.
        MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
        return instance;
    }

    /**
     * Only context and store-availability helper are set; the registrar's other fields are left as
     * they are.
     */
    private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
        RESTPushRegistrar_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * The handler and the news preference screen use the same five providers apart from the
     * store-availability helper, so a scoping change to one of these providers affects both.
     */
    private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
        NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
        NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * Register and unregister commands receive only the communicator provider; both read it from
     * the same field, so they see the same binding.
     */
    private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
        RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(
            UnregisterNewsPushCommand instance) {
        UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        // This field is a raw Provider, so the value is handed over without a compile-time type
        // check; a mismatched binding only shows up when the fragment uses it.
        NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
        NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, getNewsViewModelFactory());
        // The custom tabs launcher is created by a direct module call on each fragment injection,
        // so separate fragment instances do not share it through this class.
        NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
        NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
        NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The send and deny disposition commands are injected identically; keep their dependency lists
     * aligned when either changes.
     */
    private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
            SendDispositionNotificationRestCommand instance) {
        SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
            SendDenyDispositionNotificationRestCommand instance) {
        SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * Everything is fetched when the command is injected, so the spam settings config block
     * reflects the provider's value at that moment, not when the command runs.
     */
    private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
        GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
        return instance;
    }
}
