package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;

/**
 * Dagger component for the live application. It wires up the providers that build the mail,
 * configuration, tracking and consent objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<BillingUserInventory> billingUserInventoryProvider;

  private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

  private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<ConsentStatusProvider> consentStatusProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<ConversionHelper> conversionHelperProvider;

  private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

  // This Enqueuer provider is for PostAviseUserStateUpdateWorker. The one above is for
  // RetryOperationsWorker.
  private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider2;

  private Provider<FeatureProvider> featureProvider;

  private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  private Provider<GoogleConsentStorage> googleConsentStorageProvider;

  private Provider<IndexPixelParameters> indexPixelParametersProvider;

  private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

  private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<MailOperationFactory> mailOperationFactoryProvider;

  private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

  private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

  private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

  private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

  private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  private Provider<NewsConfigBlock> newsConfigBlockProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<OperationEnqueuer> operationEnqueuerProvider;

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<PgpKeyImport> pgpKeyImportProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

  // This provider yields a whole Set<Interceptor>, not one interceptor, which is why it is added
  // as a collection contribution.
  private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

  private Provider<AppMon> provideAppMonProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  // Second half of the provider wiring, run once with the same module instances as the rest of the
  // component. Order matters throughout: a factory keeps the Provider reference it receives at
  // create time, so every field passed in must already be assigned above the line that passes it.
  // Moving a line above the assignment of a field it reads would hand over whatever that field
  // held at that moment. The raw Provider locals rely on the class-level "unchecked" and
  // "rawtypes" suppression.
  private void initialize2(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
      final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
      final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam, final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      final Tracking2DaggerModule tracking2DaggerModuleParam) {
    // Both the scheduler and the RetryOperationsWorker Enqueuer are SingleCheck. Each is reused
    // once created, but without locking, so two threads racing on the first get() may each build
    // one.
    retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider))));
    Provider moduleAdapter = mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
    // The main operation queue and its handle are both DoubleCheck, so the whole component shares
    // one queue. The handle needs retryOperationsSchedulerProvider and the module adapter from the
    // two lines above, so those lines have to stay first.
    Provider mainOperationQueue = provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam,
        provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam,
        provideApplicationContextProvider, mailOperationFactoryProvider,
        mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, moduleAdapter)),
        connectivityManagerWrapperProvider));
    // OperationEnqueuer is not memoized, so each get() builds a new enqueuer. Every one of them is
    // still handed the single main queue from the line above.
    Provider operationEnqueuer = operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider,
        providePreferencesProvider, conversionHelperProvider, provideFolderRepositoryProvider,
        mailOperationFactoryProvider, mainOperationQueue, provideCrashReporterProvider);
    // persistentCommandEnqueuerProvider is a DelegateFactory. Its target is filled in here, before
    // anything below calls get(). A get() on an unset delegate fails, and setting a delegate twice
    // also fails, so this call must run exactly once per component.
    DelegateFactory.setDelegate(persistentCommandEnqueuerProvider,
        SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider,
        provideCommandExecutorProvider, operationEnqueuer)));
    // Receives the persistent command enqueuer provider only after its delegate is set above, and
    // is itself unscoped.
    smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider,
        providePreferencesProvider, persistentCommandEnqueuerProvider);
    // Assigns provideTrafficControlSharedPreferencesProvider and
    // trafficControlPreferencesWrapperProvider inline. The wrapper field is read again at line
    // 375, so this line must stay above it.
    Provider trafficControlPreferences = trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam,
        provideApplicationContextProvider), TimeProvider_Factory.create());
    // FeaturesConfigBlock is memoized and shared. FeatureProvider gets it at line 359, and the
    // config handler's set gets it through provideFeatureConfigBlockProvider at line 445, so both
    // see the same instance once it exists.
    featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        smartFolderServiceSwitcherProvider, trafficControlPreferences));
    swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
    // The AppMon config block is memoized. FeatureProvider gets it here, and the config handler
    // set gets the same one through AppMonModule at line 481.
    appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        provideApplicationContextProvider));
    // provideApplicationProvider is assigned inline here and reused by NewsAccountFilter at line
    // 422. It must stay above that line.
    postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam))));
    // Not memoized. Each get() goes back to the factory, so the AnalyticsConfigBlock given to
    // FeatureProvider and the one placed in the config handler set at line 457 need not be the
    // same object.
    analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
    oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
    // Not memoized either. FeatureProvider gets webLoginConfigBlock here, and line 475 wraps the
    // same provider for the config set, but separate get() calls need not return one object.
    Provider webLoginConfigBlock = webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
    // FeatureProvider takes fifteen config and preference inputs. Every field passed here must
    // already be assigned. Wrapping it in SingleCheck reuses one instance after the first get().
    Provider features = featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider,
        crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider,
        onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider,
        advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider,
        appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider,
        analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlock, providePreferencesProvider));
    // Fills in the feature manager delegate. This must happen before line 368 and the
    // interceptors, which all take provideFeatureManagerProvider. DoubleCheck makes the manager a
    // single instance for the component, built under a lock on first use.
    DelegateFactory.setDelegate(provideFeatureManagerProvider,
        DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModuleParam,
        features)));
    // Fills in the mailAppMonProxyProvider delegate after the feature manager is set. The AppMon
    // interceptor, TrafficControlProvider and the traffic control interceptor below all receive
    // this same proxy provider.
    DelegateFactory.setDelegate(mailAppMonProxyProvider,
        SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider,
        provideFeatureManagerProvider)));
    provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory.create(networkModuleParam,
        mailAppMonProxyProvider, provideFeatureManagerProvider);
    provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam);
    trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    // trafficControlProvider is assigned inline and reused when the mail communicator is built at
    // line 385. It is not memoized, so the interceptor and the communicator each get their own
    // TrafficControlProvider built from the same inputs.
    provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory.create(networkModuleParam,
        trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider,
        TimeProvider_Factory.create(), trafficControlConfigBlockProvider, mailAppMonProxyProvider),
        mailAppMonProxyProvider, provideFeatureManagerProvider);
    // builder(0, 3) means no single-element providers and three collection providers, matching the
    // three addCollectionProvider calls. Each interceptor factory contributes a whole
    // Set<Interceptor>, and the results are merged. Interceptors that are equal by equals()
    // collapse into one element. The set itself is not memoized, but the OkHttpClient that
    // consumes it is.
    Provider interceptors = setOfInterceptorProvider = SetFactory.builder(0, 3)
        .addCollectionProvider(provideAppMonInterceptorProvider)
        .addCollectionProvider(provideHttpLoggingInterceptorProvider)
        .addCollectionProvider(provideTrafficControlInterceptorProvider).build();
    // DoubleCheck builds the OkHttpClient once, with the interceptor set as it is at that first
    // call.
    Provider okHttpClient = provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam,
        providesBaseOkHttpClientProvider, interceptors));
    // Fills in the mail communicator delegate. The attachment executor at line 389 and the
    // attachment repository at line 418 read this provider, so both must stay below this line.
    DelegateFactory.setDelegate(provideMailCommunicatorProvider,
        DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModuleParam,
        provideNetworkCommunicatorProvider, okHttpClient, provideApplicationContextProvider,
        trafficControlProvider, TimeProvider_Factory.create(), providePreferencesProvider)));
    mailViewAttachmentNetworkExecutorProvider = SingleCheck.provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider,
        provideMailProviderClientProvider, providePreferencesProvider));
    // tokenizedAttachmentUriCreatorProvider is assigned inline. PgpKeyImport is not memoized, so
    // each get() builds a new importer and a new URI creator.
    pgpKeyImportProvider = PgpKeyImport_Factory.create(tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory.create(provideApplicationContextProvider,
        provideMailApplicationProvider, providePreferencesProvider), provideApplicationContextProvider);
    // A single background dispatcher for the component. It is passed to the attachment repository
    // at line 418.
    provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam));
    versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
    billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
    dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
    // A single AppWidgetDatabase for the component. It is fed to UiVariantsGenerator on the next
    // line.
    Provider appWidgetDatabase = provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory.create(appWidgetModuleParam,
        provideApplicationContextProvider));
    Provider uiVariantsGenerator = uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider,
        dayAndNightModeHelperProvider, appWidgetDatabase);
    indexPixelParametersProvider = IndexPixelParameters_Factory.create(crashTrackingOptOutPreferencesProvider,
        smartInboxPermissionStoreProvider, providePayMailManagerProvider, billingUserInventoryProvider,
        provideFolderRepositoryProvider, uiVariantsGenerator);
    googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory.create(provideApplicationContextProvider));
    provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory.create(trackerModuleParam));
    // The TracoUserConsentStorage provider is not memoized. ConsentStorage and
    // ConsentStatusProvider may therefore each receive a different instance.
    Provider tracoUserConsentStorage = tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
    // ConsentStorage is memoized. ConsentStatusProvider below is not, but every instance of it is
    // handed this same ConsentStorage provider.
    Provider consentStorage = consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider,
        googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorage));
    consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorage,
        tracoUserConsentStorageProvider);
    // The instrumentation-test flag is computed once and then cached for the component.
    provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
    Provider playStoreAvailabilityHelper = playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider,
        provideApplicationContextProvider);
    // TrackingModulePlugin is not memoized. It is passed straight into the attachment repository
    // below.
    Provider trackingModulePlugin = trackingModulePluginProvider = TrackingModulePlugin_Factory.create(provideApplicationContextProvider,
        providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider,
        indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider,
        provideIsInstrumentationTestProvider, playStoreAvailabilityHelper, providePayMailManagerProvider);
    // The attachment repository is built once. It depends on the communicator delegate (line 385),
    // the attachment executor (389), PgpKeyImport (391), the background dispatcher (393) and the
    // tracking plugin (414). All of those must be assigned before this line.
    provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam,
        provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider,
        providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider,
        provideBackgroundDispatcherProvider, trackingModulePlugin));
    // newsAccountFilterProvider is assigned inline and memoized. NewsPushAccountManager is
    // memoized as well, so each of them is reused after the first get().
    newsPushAccountManagerProvider = SingleCheck.provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider,
        providePreferencesProvider, providePayMailManagerProvider))));
    // A single PinLockManager for the component, built under a lock on first use.
    pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory.create(provideApplicationContextProvider,
        provideMailApplicationProvider));
    // From here on, each block is wrapped as a ConfigBlock<ConfigDocument> for the config handler
    // set. Where the inner provider is memoized, the handler and other consumers share one block
    // instance.
    provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory.create(cocosModuleParam,
        crashTrackingConfigBlockProvider);
    provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory.create(cocosModuleParam,
        modulesConfigBlockProvider = SingleCheck.provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory.create(cocosModuleParam,
        advertisementConfigBlockProvider);
    // The track-and-trace entry is backed by smartInboxConfigBlockProvider, the same provider
    // FeatureProvider received at line 359.
    provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory.create(cocosModuleParam,
        smartInboxConfigBlockProvider);
    provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory.create(cocosModuleParam,
        cardDavConfigBlockProvider = SingleCheck.provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory.create(cocosModuleParam,
        calDavConfigBlockProvider = SingleCheck.provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory.create(cocosModuleParam,
        interceptionsConfigBlockProvider = SingleCheck.provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModuleParam,
        spamSettingsConfigBlockProvider = SingleCheck.provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModuleParam,
        registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider,
        provideApplicationContextProvider)));
    provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory.create(cocosModuleParam,
        featuresConfigBlockProvider);
    provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory.create(cocosModuleParam,
        swipe2UpsellConfigBlockProvider);
    providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModuleParam,
        permissionPlayOutConfigBlockProvider);
    // The timeout block reads its own SharedPreferences, not the config handler preferences that
    // most other blocks use. Those preferences are built once.
    provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModuleParam,
        provideApplicationContextProvider));
    // The PostAviseUserStateUpdateWorker Enqueuer is not memoized. It is assigned just before
    // TimeoutConfigBlock, which is its only user in this method.
    Provider postAviseEnqueuer = enqueuerProvider2 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModuleParam,
        timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider,
        postAviseEnqueuer)));
    provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModuleParam,
        analyticsConfigBlockProvider);
    provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModuleParam,
        ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // LoginWizardConfigBlock is not memoized, so each get() through this wrapper builds a new
    // block.
    provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModuleParam,
        loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModuleParam,
        trafficControlConfigBlockProvider);
    provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModuleParam,
        netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // NewsConfigBlock is not memoized either, unlike most blocks in this set.
    provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModuleParam,
        newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModuleParam,
        oneInboxTextConfigBlockProvider);
    // The data store manager is an unscoped factory. Because the block is memoized, the manager is
    // built only when that block is first created.
    provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModuleParam,
        trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam,
        notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam,
        webLoginConfigBlockProvider);
    provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam,
        tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = Tracking2DataStoreManager_Factory.create(provideApplicationContextProvider))));
    provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam,
        clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
    // The AppMon entry comes from AppMonModule, not CocosModule, and is the 26th and last entry of
    // the handler set below. builder(26, 0) presizes for these 26 single providers and no
    // collection providers. The sizes only set capacity, but keeping them in step with the
    // addProvider calls avoids regrowth.
    provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam,
        appMonConfigBlockProvider);
    // all config blocks handed to the config handler
    cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory.create(setOfConfigBlockOfConfigDocumentProvider = SetFactory.builder(26,
        0).addProvider(provideCrashTrackingConfigBlockProvider).addProvider(provideModulesConfigBlockProvider)
        .addProvider(provideAdvertisementConfigBlockProvider)
        .addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider)
        .addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider)
        .addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider)
        .addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider)
        .addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider)
        .addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider)
        .addProvider(provideLoginWizardConfigBlockProvider)
        .addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider)
        .addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider)
        .addProvider(provideTrustedDialogConfigBlockProvider)
        .addProvider(provideNotificationDelayConfigBlockProvider)
        .addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider)
        .addProvider(provideClientConfirmationPromptConfigBlockProvider)
        .addProvider(provideAppMonConfigBlockProvider).build(), provideConfigHandlerSharedPreferencesProvider));
  }
}
