package com.meltarix.portal.injection;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.MailListTimeProvider_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Builds and holds the application's dependency providers, one field per type. Providers wrapped
 * with DoubleCheck return one shared instance, created under a lock, so concurrent first calls
 * still get the same object. Providers wrapped with SingleCheck cache the first instance without
 * locking, so racing first calls may each build one. Unwrapped providers build a new instance on
 * every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;
    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;
    private Provider<AccountOttProvider> accountOttProvider;
    private Provider<AccountPacExposer> accountPacExposerProvider;
    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;
    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;
    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;
    private Provider<AccountRemover> accountRemoverProvider;
    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;
    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;
    private Provider<AdPlacementProvider> adPlacementProvider;
    private Provider<AddressParser> addressParserProvider;
    private Provider<AditionTargetingProvider> aditionTargetingProvider;
    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;
    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;
    private Provider<BillingUserInventory> billingUserInventoryProvider;
    private Provider<BodyFileHelper> bodyFileHelperProvider;
    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;
    private Provider<CocosBucketProvider> cocosBucketProvider;
    private Provider<CocosCommandProvider> cocosCommandProvider;
    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;
    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;
    private Provider<ConfigHandler> configHandlerProvider;
    private Provider<ConfigUpdater> configUpdaterProvider;
    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    private Provider<ConsentStatusProvider> consentStatusProvider;
    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
    private Provider<DraftFolderObserver> draftFolderObserverProvider;
    private Provider<DraftItemConverter> draftItemConverterProvider;
    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;
    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;
    private Provider<DraftsGetter> draftsGetterProvider;
    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;
    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider3;
    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;
    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;
    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;
    private Provider<FAQConfigBlock> fAQConfigBlockProvider;
    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;
    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;
    private Provider<FolderNameExtractor> folderNameExtractorProvider;
    private Provider<GoogleConsentStorage> googleConsentStorageProvider;
    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;
    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;
    private Provider<IapPclValidator> iapPclValidatorProvider;
    private Provider<InAppRatingManager> inAppRatingManagerProvider;
    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;
    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;
    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;
    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;
    private Provider<MailAppMonProxy> mailAppMonProxyProvider;
    private Provider<MailComposeStarter> mailComposeStarterProvider;
    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;
    private Provider<MailListActionProvider> mailListActionProvider;
    private Provider<MailListClickExecutor> mailListClickExecutorProvider;
    private Provider<MailListTimeProvider> mailListTimeProvider;
    private Provider<MailRefresherProvider> mailRefresherProvider;

    /**
     * Assigns the provider fields in dependency order. Each create call reads the fields it is
     * given at that moment, and the returned factory keeps those references. So every field passed
     * in must already be assigned above, or earlier, or the factory holds null and fails on first
     * get(). Inputs that are read here but never assigned here, such as
     * provideApplicationContextProvider, providePreferencesProvider and provideTrackerProvider,
     * must be set before this method runs.
     */
    private void initialize3(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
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
        // onboardingWizardConfigSharedPrefWrapperProvider is not assigned in this method but is
        // read here and again by the PCL display filter below, so it must already be set. The
        // block is cached once, without locking.
        this.onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory.create(this.onboardingWizardConfigSharedPrefWrapperProvider));
        // The module wraps the cached block without a scope of its own. Every get() goes back
        // through the module method, but it is handed the same SingleCheck-cached block.
        this.provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory.create(onboardingWizardCocosModuleParam, this.onBoardingWizardConfigBlockProvider);
        // Must follow the line above, since the handler captures
        // provideOnBoardingUIConfigBlockProvider.
        this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(CocosOnboardingWizardConfigHandler_Factory.create(this.provideOnBoardingUIConfigBlockProvider));
        // The FAQ DAO is a locked singleton. The config block on the next line and anything
        // reached through it share this one DAO.
        this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory.create(fAQCocosModuleParam, this.provideApplicationContextProvider));
        this.fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory.create(this.provideApplicationContextProvider, this.provideFAQDaoProvider));
        this.provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory.create(fAQCocosModuleParam, this.fAQConfigBlockProvider);
        // This closes the FAQ chain: DAO, then block, then module wrapper, then handler. Each link
        // captures the one before, so the order cannot be changed.
        this.fAQConfigHandlerProvider = SingleCheck.provider(FAQConfigHandler_Factory.create(this.provideFAQConfigBlockProvider));
        this.cocosBucketProvider = CocosBucketProvider_Factory.create(this.provideApplicationContextProvider);
        // Must be assigned before the next line, which passes it as the last argument of the
        // command provider.
        this.enqueuerProvider3 = SingleCheck.provider(NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider));
        // Gathers the three config handlers assigned above, plus cocosBucketProvider and
        // enqueuerProvider3. All of them, and the inputs not set in this method
        // (cocosConfigHandlerProvider, mailAppMonProxyProvider, billingUserInventoryProvider,
        // versionCodeProvider, provideOkHttpClientProvider), must be non-null by this point.
        this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(this.provideApplicationContextProvider, this.cocosConfigHandlerProvider, this.cocosOnboardingWizardConfigHandlerProvider, this.fAQConfigHandlerProvider, this.providePayMailManagerProvider, this.providePreferencesProvider, this.versionCodeProvider, this.cocosBucketProvider, this.mailAppMonProxyProvider, this.billingUserInventoryProvider, this.provideOkHttpClientProvider, this.enqueuerProvider3));
        this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider));
        // Unscoped, so the service stub below receives a fresh factory each time it is built. The
        // stub itself is a locked singleton, so in practice it is built once.
        this.jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory.create(this.provideApplicationContextProvider);
        this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory.create(this.jsonAuthorityConfigFactoryFactoryProvider, this.providePreferencesProvider));
        this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(this.provideInboxAdRoomDatabaseProvider);
        this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
        // A single shared instance is needed here. The same categoryNavigationHelperProvider is
        // handed to OneInboxMailListRepo and MailModuleTracker, so both see one helper's state. It
        // has to be assigned before both lines that follow.
        this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
        this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(this.provideVirtualFolderRepositoryProvider, this.providePreferencesProvider, this.categoryNavigationHelperProvider);
        // Locked singleton over the real and virtual folder repositories. The mail module tracker,
        // the inbox ad tracker helper and the mail list adapter all capture this field, so it must
        // stay above them.
        this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider));
        this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(this.provideTrackerProvider, this.trackingModulePluginProvider, this.provideFeatureManagerProvider, this.provideFolderHelperWrapperProvider, this.categoryNavigationHelperProvider, this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideMailRepositoryProvider, this.provideBackgroundDispatcherProvider));
        // Must precede the OutboxSyncWorker enqueuer on the next line, which captures it.
        this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
        // The outbox enqueuer has to exist before mailRefresherProvider, which takes it as an
        // argument.
        enqueuerProvider4 = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider, this.networkStateTrackingHelperProvider));
        mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(this.provideListSmartFolderOperationProvider));
        // Unscoped: each get() builds a new NotificationDelayProvider over
        // notificationConfigBlockProvider, which must already be set.
        notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
        // The fully qualified compose helper TimeProvider_Factory is a different class from the
        // imported com.meltarix.portal.util.TimeProvider_Factory used further down. The two
        // are not interchangeable. This refresher depends on enqueuerProvider4,
        // mailFolderTreeRefresherProvider and notificationDelayProvider, all assigned just above.
        mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.persistentCommandEnqueuerProvider, this.connectivityManagerWrapperProvider, this.messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider4, mailFolderTreeRefresherProvider, notificationDelayProvider, this.smartInboxPermissionStoreProvider, com.meltarix.portal.android.mail.compose.helper.TimeProvider_Factory.create(), provideCrashReporterProvider);
        provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
        // Unscoped. Each get() builds a new click executor, and MailListActionProvider below
        // captures this factory.
        mailListClickExecutorProvider = MailListClickExecutor_Factory.create(this.provideBackgroundDispatcherProvider, this.provideTrackerProvider, provideInboxAdRoomDatabaseProvider, restUiControllerProvider, provideVirtualFolderRepositoryProvider, this.provideFolderRepositoryProvider, provideCustomTabsLauncherProvider);
        mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(this.persistentCommandEnqueuerProvider, this.provideMailRepositoryProvider);
        this.draftItemConverterProvider = SingleCheck.provider(DraftItemConverter_Factory.create());
        // Both the getter and its converter capture provideDraftRepoProvider and
        // draftItemConverterProvider, which must already be assigned. The converter is cached
        // once, so every getter shares it.
        draftsGetterProvider = DraftsGetter_Factory.create(draftItemConverterProvider, this.provideDraftRepoProvider);
        draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(this.provideDraftRepoProvider);
        draftFolderObserverProvider = DraftFolderObserver_Factory.create(this.provideDraftRepoProvider);
        // mailComposeStarterProvider is read here but not assigned in this method, so it must
        // already be set.
        draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(this.mailComposeStarterProvider);
        // The drafts connector is built from the four draft pieces above and is not scoped. Every
        // get() through the map below yields a new connector with new getter, handler, observer
        // and executor instances.
        provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModuleParam, this.draftsGetterProvider, this.draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
        outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
        // Mirrors the drafts chain for the outbox. It relies on provideOutboxRepoProvider, which
        // is assigned near the top of this method, so that line must stay above.
        outboxGetterProvider = OutboxGetter_Factory.create(this.provideOutboxRepoProvider, this.outboxItemConverterProvider);
        this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(this.provideOutboxRepoProvider);
        this.outboxFolderObserverProvider = OutboxFolderObserver_Factory.create(this.provideOutboxRepoProvider);
        this.outboxListItemClickExecutorProvider = OutboxListItemClickExecutor_Factory.create(this.provideApplicationContextProvider);
        // Unscoped like the drafts connector: each get() builds a new outbox connector.
        this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModuleParam, this.outboxGetterProvider, this.outboxDeletionActionHandlerProvider, this.outboxFolderObserverProvider, this.outboxListItemClickExecutorProvider);
        // Keys 1 and 4 select the drafts and outbox connectors. The builder is sized for exactly
        // these two entries. The map stores providers, not connectors, so a lookup only builds a
        // connector when get() is called on the entry. Both connector fields must be assigned
        // before this line.
        mapOfIntegerAndMailListConnectorProvider = ((MapFactory.Builder) MapFactory.builder(2)).put(1, provideDraftsFolderConnectorProvider).put(4, provideOutboxFolderConnectorProvider).build();
        // Cached once without locking. The first instance captures the click executor, delete
        // handler and connector map, and later get() calls return that same instance.
        mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(mailListClickExecutorProvider, mailsDeleteActionHandlerProvider, mapOfIntegerAndMailListConnectorProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, provideCrashReporterProvider));
        inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(this.provideTrackerProvider, this.provideInboxAdDaoProvider, this.provideFolderHelperWrapperProvider, this.provideFeatureManagerProvider);
        // consentStatusProvider and googleConsentStorageProvider are read here but not assigned in
        // this method. They must be set before this line, or the cached status provider holds
        // null.
        googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(consentStatusProvider, googleConsentStorageProvider));
        // InboxAdMailListInserter_Factory.create() is inlined, so this inserter gets its own
        // unscoped factory that no other field shares.
        inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), this.mailAppMonProxyProvider, this.inboxAdPreferencesProvider, this.provideInboxAdRoomDatabaseProvider, this.smartCategoriesForInboxAdProvider, this.provideVirtualFolderRepositoryProvider, this.mailSyncRepositoryProvider, this.provideTrackAndTraceRepoProvider, this.providePreferencesProvider));
        // The PCL provider is a locked singleton. mailPclMessageProvider below captures it
        // together with the action executor, display filter and IAP validator assigned in between.
        this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModuleParam, this.provideApplicationContextProvider));
        this.pCLActionsProvider = PCLActions_Factory.create(this.provideApplicationContextProvider);
        this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(this.pCLActionsProvider, this.provideTrackerProvider, this.providePreferencesProvider));
        this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(this.provideMailApplicationProvider, this.onboardingWizardConfigSharedPrefWrapperProvider);
        // IapWrapper_Factory.create() is called separately here and in several later lines. Each
        // call yields an unscoped factory, so no IapWrapper instance is shared between these
        // consumers.
        this.iapPclValidatorProvider = IapPclValidator_Factory.create(this.billingUserInventoryProvider, this.providePayMailManagerProvider, IapWrapper_Factory.create());
        this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(this.providePCLProvider, this.mailPCLActionExecutorProvider, this.providePreferencesProvider, this.pCLDisplayFilterValidatorProvider, this.iapPclValidatorProvider);
        // searchRequestExecutorProvider, restMessageHeaderPersisterProvider and
        // textBodyDownloaderProvider are not assigned in this method and must already be set.
        searchRepoProvider = SearchRepo_Factory.create(this.providePreferencesProvider, provideMailProviderClientProvider, searchRequestExecutorProvider, this.provideBackgroundDispatcherProvider, restMessageHeaderPersisterProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, this.textBodyDownloaderProvider, this.provideFeatureManagerProvider);
        // Must come after both mailListActionProvider and searchRepoProvider, since it captures
        // both.
        this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(this.mailModuleTrackerProvider, this.provideApplicationContextProvider, this.persistentCommandEnqueuerProvider, this.mailComposeStarterProvider, this.mailListActionProvider, this.provideMailRepositoryProvider, this.searchRepoProvider, this.providePreferencesProvider);
        this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(this.advertisementConfigBlockProvider));
        this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());
        this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(this.providePreferencesProvider, this.provideFolderRepositoryProvider, this.mailSyncerProvider));
        this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(this.providePreferencesProvider, this.provideFeatureManagerProvider, this.provideBackgroundDispatcherProvider));
        // aditionTargetingProvider and advertisementHelperProvider are read here without being
        // assigned in this method, so they must already hold providers.
        this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam, aditionTargetingProvider, advertisementHelperProvider));
        this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
        this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));
        this.virtualFolderProvider = SingleCheck.provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));
        this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.create());
        // Must follow bodyFileHelperProvider. Both are cached once, so the decider keeps the first
        // helper instance.
        this.encryptedMailDeciderProvider = SingleCheck.provider(EncryptedMailDecider_Factory.create(this.bodyFileHelperProvider));
        // Wraps provideOkHttpClientProvider as a locked singleton. It has to be assigned before
        // accountOttProvider, which captures it further down.
        this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam, this.provideOkHttpClientProvider));
        this.webViewHitResultUrlSanitizerProvider = SingleCheck.provider(WebViewHitResultUrlSanitizer_Factory.create());
        this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
        this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideComapctAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory.create(applicationModuleParam, this.provideApplicationContextProvider));
        pushManagerProvider = PushManager_Factory.create(this.providePreferencesProvider);
        userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider, this.providePreferencesProvider));
        // Depends on cocosCommandProvider and configHandlerProvider from earlier in this method,
        // so it must stay below both. This one uses the util TimeProvider_Factory, not the compose
        // helper one.
        configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(this.cocosCommandProvider, TimeProvider_Factory.create(), this.configHandlerProvider, this.provideBackgroundDispatcherProvider));
        postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(this.provideMailCommunicatorProvider);
        // A single AccountRemover is shared, under a lock, by the account settings and lock screen
        // view model factories below.
        accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create(this.provideBackgroundDispatcherProvider));
        provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory.create(composeDaggerModuleParam);
        // Unscoped. The one accountOttProvider factory is passed to the deletion request provider,
        // the OTT jump URL provider and the permission request provider, but each get() through it
        // builds a separate AccountOttProvider.
        accountOttProvider = AccountOttProvider_Factory.create(this.provideApplicationContextProvider, this.provideNonRedirectOkHttpClientProvider, this.provideBackgroundDispatcherProvider);
        accountPacExposerProvider = AccountPacExposer_Factory.create(this.provideMailCommunicatorProvider, this.provideBackgroundDispatcherProvider);
        accountDeletionRequestProvider = AccountDeletionRequestProvider_Factory.create(accountOttProvider, accountPacExposerProvider, this.providePreferencesProvider, this.provideBackgroundDispatcherProvider, AccountDeletionUriBuilder_Factory.create());
        // One ottJumpUrlProvider factory is captured by both the deletion and the permission jump
        // result providers. It must be assigned before both.
        ottJumpUrlProvider = OttJumpUrlProvider_Factory.create(accountOttProvider, this.provideBackgroundDispatcherProvider);
        // Must follow both accountDeletionRequestProvider and ottJumpUrlProvider.
        accountDeletionOttJumpResultProvider = AccountDeletionOttJumpResultProvider_Factory.create(accountDeletionRequestProvider, ottJumpUrlProvider);
        accountPermissionUriBuilderProvider = AccountPermissionUriBuilder_Factory.create(this.provideApplicationContextProvider);
        accountPermissionRequestProvider = AccountPermissionRequestProvider_Factory.create(accountOttProvider, this.providePreferencesProvider, this.provideBackgroundDispatcherProvider, accountPermissionUriBuilderProvider);
        // Must follow accountPermissionRequestProvider and ottJumpUrlProvider. It also has to
        // precede the account settings view model factory, which captures it.
        accountPermissionOttJumpResultProvider = AccountPermissionOttJumpResultProvider_Factory.create(accountPermissionRequestProvider, ottJumpUrlProvider);
        // Captures both OTT jump result providers, accountRemoverProvider and
        // postAviseRequestManagerProvider. All of them must be assigned above, which is why this
        // line sits at the end of the account chain.
        accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory.create(this.postAviseRequestManagerProvider, this.connectivityManagerWrapperProvider, this.accountRemoverProvider, this.providePreferencesProvider, this.provideTrackerProvider, this.providePayMailManagerProvider, IapWrapper_Factory.create(), this.provideFeatureManagerProvider, this.provideIdentityRepoProvider, this.provideCrashReporterProvider, this.accountDeletionOttJumpResultProvider, this.accountPermissionOttJumpResultProvider));
        // The search suggestions database is a locked singleton and must be assigned before the
        // DAO on the next line, which reads from it.
        this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory.create(mailSearchModuleParam, this.provideApplicationContextProvider));
        this.provideOperationStoreDao$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory.create(mailSearchModuleParam, this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider));
        this.mailListTimeProvider = SingleCheck.provider(MailListTimeProvider_Factory.create());
        this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(this.provideApplicationContextProvider);
        this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(this.provideFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideMailProviderClientProvider);
        // ratingTypeConfigBlockProvider is not assigned in this method and must already be set.
        this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(this.ratingTypeConfigBlockProvider, TimeProvider_Factory.create());
        // Unscoped over trustedDialogConfigBlockProvider, which must already be set. The mail list
        // adapter below captures it.
        trustedDialogPromotionProvider = TrustedDialogPromotionProvider_Factory.create(trustedDialogConfigBlockProvider);
        this.mailSettingsRepositoryProvider = MailSettingsRepository_Factory.create(this.provideMailCommunicatorProvider, this.provideApplicationContextProvider, this.providePreferencesProvider, TimeProvider_Factory.create());
        // AddressParser gets fresh, unshared tokenizer and quoter factories from inline create
        // calls.
        this.addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(), AtomQuoter_Factory.create());
        this.folderNameExtractorProvider = FolderNameExtractor_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider);
        // The widest dependency set in this method. Almost every provider assigned above is passed
        // in, so this line must stay after all of them. The adapter is not scoped here, so every
        // get() runs the module method again with freshly obtained arguments.
        provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam, this.provideRoomMailDatabaseProvider, this.provideInboxAdRoomDatabaseProvider, this.inboxAdsRepositoryProvider, this.provideDraftRepoProvider, this.provideOutboxRepoProvider, this.provideFolderRepositoryProvider, this.provideTrustedDialogRepoProvider, this.oneInboxMailListRepoProvider, this.mailModuleTrackerProvider, this.provideFolderHelperWrapperProvider, this.mailRefresherProvider, this.providePreferencesProvider, this.mailListActionProvider, this.deleteNotUndoableSwipesPreferencesProvider, this.mailComposeStarterProvider, this.connectivityManagerWrapperProvider, this.provideApplicationContextProvider, this.inboxAdPreferencesProvider, IapWrapper_Factory.create(), this.provideCrashReporterProvider, this.inboxAdTrackerHelperProvider, this.persistentCommandEnqueuerProvider, this.providePayMailManagerProvider, this.googlePersonalizedAdsStatusProvider, this.inboxAdDbInserterProvider, restUiControllerProvider, this.folderLastVisitDateUpdaterProvider, this.inAppRatingManagerProvider, this.mailPclMessageProvider, this.actionModeMenuActionsProvider, this.adPlacementProvider, this.configHandlerProvider, this.loadMoreMailsCommandProvider, this.navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, this.provideAdManagerBuilderExtensionInterfaceProvider, this.provideLoginWizardHelperProvider, trustedDialogPromotionProvider, this.smartInboxPermissionStoreProvider, this.provideCriteoProductMediaHelperProvider, this.mailSettingsRepositoryProvider, TimeProvider_Factory.create(), this.addressParserProvider, this.folderNameExtractorProvider, this.searchRepoProvider, provideFeatureManagerModuleAdapterProvider);
        // Must follow provideMailListModuleAdapterProvider. The helper is cached once, so it keeps
        // the adapter it got on its first get().
        googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(this.provideApplicationContextProvider, this.provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, this.provideBackgroundDispatcherProvider));
        // Locked singleton: everything that asks for the TimeTracker shares one instance and one
        // time source.
        timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(TimeProvider_Factory.create()));
        mailQuotaNotificationBuilderProvider = SingleCheck.provider(MailQuotaNotificationBuilder_Factory.create(this.provideApplicationContextProvider));
        this.providePclHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
        // TimeProvider and BuildVersionProvider factories are created inline for this helper only.
        // Since the helper is a locked singleton, each of them is built once through it.
        this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory.create(this.provideApplicationContextProvider, this.provideTrackerProvider, TimeProvider_Factory.create(), BuildVersionProvider_Factory.create(), this.provideBackgroundDispatcherProvider));
        // Uses accountRemoverProvider from above. pinLockManagerProvider is not assigned in this
        // method and must already be set.
        this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory.create(this.accountRemoverProvider, this.providePreferencesProvider, this.pinLockManagerProvider, this.provideCrashReporterProvider));
    }
}
