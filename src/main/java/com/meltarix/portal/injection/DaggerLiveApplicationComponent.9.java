package com.meltarix.portal.injection;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl_Factory;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter_Factory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailPrinter_Factory;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter_Factory;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding. How often an instance is created depends on the wrapper
 * chosen where the field is assigned. DoubleCheck gives exactly one instance, SingleCheck caches
 * without locking, and no wrapper creates a new instance on every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<OnDataChangedParser> onDataChangedParserProvider;

  private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  private Provider<OTTProvider> oTTProvider;

  private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

  private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

  /**
   * This is a raw Provider, so get() returns Object and callers must cast to the resolver type
   * themselves.
   */
  private Provider newsIntentResolverProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private Provider<MailIntentResolver> mailIntentResolverProvider;

  private Provider<MailPrinter> mailPrinterProvider;

  private Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

  private Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

  private Provider<AccountIdProvider> accountIdProvider;

  private Provider<AndroidKeystoreTokenMigrationCallback>
      androidKeystoreTokenMigrationCallbackProvider;

  private Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * Not wrapped where it is assigned, while enqueuerProvider6 and enqueuerProvider7 are
   * SingleCheck-cached.
   */
  private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

  private Provider<PollWorker.Enqueuer> enqueuerProvider6;

  private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

  private Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private Provider<MailPclMessageProvider> mailPclMessageProvider;

  private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private Provider<AdPlacementProvider> adPlacementProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

  private Provider<LogoutEventManager> logoutEventManagerProvider;

  private Provider<AddressParser> addressParserProvider;

  private Provider<AddressWrapper> addressWrapperProvider;

  private Provider<BillingUserInventory> billingUserInventoryProvider;

  private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

  private Provider<CocosBucketProvider> cocosBucketProvider;

  private Provider<CocosCommandProvider> cocosCommandProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<ConfigHandler> configHandlerProvider;

  private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  private Provider<FolderNameExtractor> folderNameExtractorProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private Provider<InAppRatingManager> inAppRatingManagerProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Assigns this method's bindings to provider fields. Each create() stores the Provider values it
   * is given at the moment it runs. A field must therefore be assigned before any line that passes
   * it, and reordering two dependent steps changes what the factory captures. Fields that this
   * method passes but never assigns are read as they stand when it runs. The module parameters are
   * only used by factories for module methods.
   */
  private void initialize4(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final AppWidgetModule appWidgetModuleParam,
      final TrackerModule trackerModuleParam,
      final DeveloperModule developerModuleParam,
      final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam,
      final MailSearchModule mailSearchModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam,
      final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam,
      final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam,
      final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      final Tracking2DaggerModule tracking2DaggerModuleParam) {

    // DoubleCheck creates the executor service on first get() under a lock and then returns that
    // same instance to every caller and thread.
    this.provideExecutorServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
    this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
    this.androidKeystoreTokenMigrationCallbackProvider =
        DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
    // SingleCheck caches without locking. If several threads ask for the first instance at once,
    // more than one AccountCapabilities may be built, and later calls return the cached one. Use
    // DoubleCheck wherever exactly one instance is required.
    this.accountCapabilitiesProvider =
        SingleCheck.provider(AccountCapabilities_Factory.create(providePreferencesProvider));
    this.provideDeveloperOptionsProvider =
        DoubleCheck.provider(
            DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
    this.pinLockLifecycleObserverProvider =
        SingleCheck.provider(PinLockLifecycleObserver_Factory.create(pinLockManagerProvider));
    this.processHelperProvider =
        SingleCheck.provider(
            ProcessHelper_Factory.create(
                provideApplicationContextProvider, provideCrashReporterProvider));
    // Not wrapped, unlike enqueuerProvider6 and enqueuerProvider7. Every get() yields a new
    // ReschedulePollWorker.Enqueuer.
    this.enqueuerProvider5 =
        ReschedulePollWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck-cached, so repeated get() calls return one PollWorker.Enqueuer, unlike
    // enqueuerProvider5 just above.
    this.enqueuerProvider6 =
        SingleCheck.provider(PollWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
    // Not wrapped, so every get() builds a new PollController. The enqueuerProvider5 and
    // enqueuerProvider6 values are read here, which is why both are assigned just above.
    // TimeProvider_Factory.create() is passed directly, so this controller's time source is not
    // shared through any field.
    this.pollControllerProvider =
        PollController_Factory.create(
            providePreferencesProvider,
            provideFolderRepositoryProvider,
            refreshFolderUseCaseProvider,
            enqueuerProvider5,
            enqueuerProvider6,
            TimeProvider_Factory.create(),
            mailFolderTreeRefresherProvider,
            provideCrashReporterProvider);
    this.appLifecycleTrackerProvider =
        DoubleCheck.provider(AppLifecycleTracker_Factory.create(provideTrackerProvider));
    this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
    this.provideAccountManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam));
    // Reads provideAccountManagerProvider, which is assigned just above. Moving this block higher
    // would capture an unassigned value.
    this.trackAndTraceAdapterProvider =
        SingleCheck.provider(
            TrackAndTraceAdapter_Factory.create(
                provideMailCommunicatorProvider,
                provideFolderHelperWrapperProvider,
                searchRepoProvider,
                persistentCommandEnqueuerProvider,
                textBodyDownloaderProvider,
                inboxAdDbInserterProvider,
                provideAccountManagerProvider));
    this.mailLoginAdapterProvider =
        DoubleCheck.provider(
            MailLoginAdapter_Factory.create(
                provideApplicationContextProvider,
                cocosCommandProvider,
                providePreferencesProvider,
                configUpdaterProvider,
                configHandlerProvider,
                provideFeatureManagerProvider,
                loginWizardConfigBlockProvider,
                provideBackgroundDispatcherProvider,
                provideCrashReporterProvider));
    this.trustedDialogAdapterProvider =
        SingleCheck.provider(
            TrustedDialogAdapter_Factory.create(
                provideApplicationContextProvider,
                cocosBucketProvider,
                provideOkHttpClientProvider));
    // Takes nearly fifty providers. The argument order must follow
    // MailListModuleAdapterImpl_Factory.create(). IapWrapper_Factory and TimeProvider_Factory are
    // created inline rather than read from fields, so no other binding in this method shares them.
    // The adapter is DoubleCheck-cached, so the whole graph behind it is built once.
    this.mailListModuleAdapterImplProvider =
        DoubleCheck.provider(
            MailListModuleAdapterImpl_Factory.create(
                provideRoomMailDatabaseProvider,
                provideInboxAdRoomDatabaseProvider,
                inboxAdsRepositoryProvider,
                provideDraftRepoProvider,
                provideOutboxRepoProvider,
                provideFolderRepositoryProvider,
                provideTrustedDialogRepoProvider,
                oneInboxMailListRepoProvider,
                mailModuleTrackerProvider,
                provideFolderHelperWrapperProvider,
                mailRefresherProvider,
                providePreferencesProvider,
                mailListActionProvider,
                deleteNotUndoableSwipesPreferencesProvider,
                mailComposeStarterProvider,
                connectivityManagerWrapperProvider,
                provideApplicationContextProvider,
                inboxAdPreferencesProvider,
                IapWrapper_Factory.create(),
                provideCrashReporterProvider,
                inboxAdTrackerHelperProvider,
                persistentCommandEnqueuerProvider,
                googlePersonalizedAdsStatusProvider,
                inboxAdDbInserterProvider,
                restUiControllerProvider,
                folderLastVisitDateUpdaterProvider,
                inAppRatingManagerProvider,
                mailPclMessageProvider,
                actionModeMenuActionsProvider,
                adPlacementProvider,
                configHandlerProvider,
                loadMoreMailsCommandProvider,
                navigationDrawerManagerProvider,
                provideVirtualFolderRepositoryProvider,
                provideAdManagerBuilderExtensionInterfaceProvider,
                provideLoginWizardHelperProvider,
                trustedDialogPromotionProvider,
                smartInboxPermissionStoreProvider,
                provideCriteoProductMediaHelperProvider,
                mailSettingsRepositoryProvider,
                TimeProvider_Factory.create(),
                addressParserProvider,
                folderNameExtractorProvider,
                searchRepoProvider,
                provideMailApplicationProvider,
                provideBackgroundDispatcherProvider,
                provideFeatureManagerModuleAdapterProvider));
    this.securityVerificationModuleAdapterImplProvider =
        DoubleCheck.provider(
            SecurityVerificationModuleAdapterImpl_Factory.create(
                provideApplicationContextProvider,
                provideMailCommunicatorProvider,
                provideAccountManagerProvider,
                provideNonRedirectOkHttpClientProvider,
                provideFeatureManagerProvider,
                clientConfirmationPromptConfigBlockProvider));
    this.trackingCrashesAdapterImplProvider =
        SingleCheck.provider(TrackingCrashesAdapterImpl_Factory.create(provideCrashReporterProvider));
    // Bindings from module methods without a wrapper, like this one, call the module method on
    // every get(). The same holds for the authorization code grant handler, the security
    // notification manager and the security module adapter below.
    this.provideSecurityPushSubscriberProvider =
        SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(
            securityVerificationDaggerModuleParam);
    // Not wrapped. It is assigned here because oAuth2LoginControllerProvider, built next, captures
    // it.
    this.provideAuthorizationCodeGrantHandlerProvider =
        ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.create(applicationModuleParam);
    // Reads provideAuthorizationCodeGrantHandlerProvider from the line above. Because the
    // controller is SingleCheck-cached, it is built at most once in the common case.
    this.oAuth2LoginControllerProvider =
        SingleCheck.provider(
            OAuth2LoginController_Factory.create(
                provideOkHttpClientProvider,
                provideAuthorizationCodeGrantHandlerProvider,
                provideApplicationContextProvider));
    // Not wrapped. It must be assigned before notificationChannelManagerProvider, which takes it
    // as an argument.
    this.provideSecurityNotificationManagerProvider =
        SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.create(
            securityVerificationDaggerModuleParam);
    // Reads provideSecurityNotificationManagerProvider, which is assigned just above.
    this.notificationChannelManagerProvider =
        SingleCheck.provider(
            NotificationChannelManager_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                provideSecurityNotificationManagerProvider));
    this.enqueuerProvider7 =
        SingleCheck.provider(
            ObfuscatedUserIdWorker_Enqueuer_Factory.create(
                provideApplicationContextProvider, providePreferencesProvider));
    // Not wrapped. It is assigned here because provideMobileContextListenerProvider, built next,
    // captures it.
    this.oneInboxRampUpManagerProvider =
        OneInboxRampUpManager_Factory.create(
            provideConfigHandlerSharedPreferencesProvider, smartInboxPermissionStoreProvider);
    // DoubleCheck-cached. It reads oneInboxRampUpManagerProvider from the line above and
    // networkModuleParam, which is the only use of that module in this method.
    this.provideMobileContextListenerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMobileContextListenerFactory.create(
                networkModuleParam,
                providePreferencesProvider,
                mailModuleTrackerProvider,
                providePayMailManagerProvider,
                oneInboxRampUpManagerProvider,
                provideFeatureManagerProvider));
    // Not wrapped, so every get() builds a new LogoutEventManager.
    this.logoutEventManagerProvider =
        LogoutEventManager_Factory.create(
            provideTrackerProvider,
            providePreferencesProvider,
            mailAppMonProxyProvider,
            enterPasswordNotificationManagerProvider);
    this.tracking2AdapterProvider =
        DoubleCheck.provider(
            Tracking2Adapter_Factory.create(
                tracking2ConfigurationProvider =
                    Tracking2ConfigurationProvider_Factory.create(tracking2ConfigBlockProvider),
                provideMailCommunicatorProvider,
                providePreferencesProvider,
                provideApplicationProvider,
                connectivityManagerWrapperProvider,
                provideBackgroundDispatcherProvider));
    this.activityLifecycleTrackerProvider =
        DoubleCheck.provider(ActivityLifecycleTracker_Factory.create(provideTrackerProvider));
    // Not wrapped, so every get() builds a new InAppPurchaseTrackingHelper.
    this.inAppPurchaseTrackingHelperProvider =
        InAppPurchaseTrackingHelper_Factory.create(
            provideApplicationContextProvider,
            provideTrackerProvider,
            providePreferencesProvider,
            providePayMailManagerProvider);
    this.newsIntentResolverProvider =
        SingleCheck.provider(NewsIntentResolver_Factory.create());
    this.newsAccessTokenProvider =
        DoubleCheck.provider(
            NewsAccessTokenProvider_Factory.create(
                newsAccountFilterProvider, provideMailCommunicatorProvider));
    this.smartInboxAccountProvider =
        SingleCheck.provider(
            SmartInboxAccountProvider_Factory.create(
                provideApplicationProvider,
                providePreferencesProvider,
                provideFeatureManagerProvider,
                smartInboxAccountBrandMatcherProvider));
    this.onboardingTrackerHelperProvider =
        SingleCheck.provider(OnboardingTrackerHelper_Factory.create(provideTrackerProvider));
    this.mailPrinterProvider = SingleCheck.provider(MailPrinter_Factory.create());
    // Must precede mailViewItemConverterProvider, which takes it as an argument.
    this.smartHeaderTypeProvider =
        SingleCheck.provider(
            SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));
    this.mailViewItemConverterProvider =
        SingleCheck.provider(
            MailViewItemConverter_Factory.create(
                provideAttachmentRepositoryProvider,
                provideApplicationContextProvider,
                addressWrapperProvider,
                contactBadgeHelperProvider,
                provideTrustedDialogRepoProvider,
                provideTrackerProvider,
                smartHeaderTypeProvider,
                encryptedMailDeciderProvider));
    this.newsletterUnsubscribeCommandProvider =
        SingleCheck.provider(NewsletterUnsubscribeCommandProvider_Factory.create());
    // Must precede attachmentViewModelFactoryProvider, which takes it as an argument.
    this.saveAttachmentToFileProvider =
        SingleCheck.provider(
            SaveAttachmentToFile_Factory.create(
                provideAttachmentRepositoryProvider,
                provideApplicationContextProvider,
                commandFactoryProvider));
    this.smartActionsServiceProvider =
        DoubleCheck.provider(
            SmartActionsService_Factory.create(
                provideMailCommunicatorProvider,
                smartInboxPermissionStoreProvider,
                provideFeatureManagerProvider,
                providePreferencesProvider));
    this.adNetworkFactoryProvider =
        SingleCheck.provider(AdNetworkFactory_Factory.create(aditionTargetingProvider));
    // Not wrapped, so pclConfigurationProvider and trackAndTraceTrackingHelperProvider each
    // receive their own SmartInboxViewCounter factory output and never share an instance. It must
    // be assigned before both of them.
    this.smartInboxViewCounterProvider =
        SmartInboxViewCounter_Factory.create(provideApplicationContextProvider);
    this.pclConfigurationProvider =
        SingleCheck.provider(
            PclConfigurationProvider_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                versionCodeProvider,
                smartInboxViewCounterProvider,
                cocosBucketProvider,
                billingUserInventoryProvider,
                provideFeatureManagerProvider));
    this.attachmentViewModelFactoryProvider =
        SingleCheck.provider(
            AttachmentViewModelFactory_Factory.create(
                provideAttachmentRepositoryProvider,
                commandFactoryProvider,
                tokenizedAttachmentUriCreatorProvider,
                connectivityManagerWrapperProvider,
                providePreferencesProvider,
                provideApplicationContextProvider,
                saveAttachmentToFileProvider));
    this.smartInboxHeaderViewModelFactoryProvider =
        SingleCheck.provider(
            SmartInboxHeaderViewModelFactory_Factory.create(
                smartInboxPermissionStoreProvider,
                providePreferencesProvider,
                provideBackgroundDispatcherProvider,
                mailModuleTrackerProvider));
    // Must precede trackAndTraceTrackingHelperProvider, which takes it as an argument.
    this.uRLUtilWrapperProvider =
        SingleCheck.provider(URLUtilWrapper_Factory.create());
    this.trackAndTraceTrackingHelperProvider =
        SingleCheck.provider(
            TrackAndTraceTrackingHelper_Factory.create(
                mailModuleTrackerProvider,
                uRLUtilWrapperProvider,
                smartInboxViewCounterProvider,
                provideFolderHelperWrapperProvider));
    this.onDataChangedParserProvider =
        SingleCheck.provider(OnDataChangedParser_Factory.create());
    this.postAviseWebpageUrlManagerProvider =
        SingleCheck.provider(
            PostAviseWebpageUrlManager_Factory.create(
                tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create())));
    this.oTTProvider =
        SingleCheck.provider(
            OTTProvider_Factory.create(
                provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
    this.iAPConfigurationProvider =
        SingleCheck.provider(
            IAPConfigurationProvider_Factory.create(
                provideApplicationContextProvider,
                providePreferencesProvider,
                versionCodeProvider,
                providePayMailManagerProvider,
                cocosBucketProvider,
                billingUserInventoryProvider));
    this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());
    // The tracking module's TimeProvider, not the util one imported above.
    this.timeProvider =
        SingleCheck.provider(
            com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory.create());
    // Not wrapped. It must precede securityPushPreferencesProvider, which captures it.
    this.provideSecurityModuleAdapterProvider =
        SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory.create(
            securityVerificationDaggerModuleParam);
    // DoubleCheck-cached. Built last, it depends on the module adapter binding assigned just
    // above.
    this.securityPushPreferencesProvider =
        DoubleCheck.provider(
            SecurityPushPreferences_Factory.create(
                provideApplicationContextProvider, provideSecurityModuleAdapterProvider));
  }
}
