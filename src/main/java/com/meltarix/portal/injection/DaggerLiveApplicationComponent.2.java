package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.URLUtilWrapper;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger component behind LiveApplicationComponent. The constructor is private, so instances come
 * only from builder(). Each private get...() method below builds a new object on every call. Any
 * sharing happens only through the provider fields or the DoubleCheck.lazy wrappers.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Only these seven modules are kept as fields, because code after construction still needs them.
   * For example, getFeatureManagerModuleAdapter passes applicationModule to its factory method.
   * The other modules are handed to the initialize methods and not kept.
   */
  private final ApplicationModule applicationModule;
  private final OutboxSyncDaggerModule outboxSyncDaggerModule;
  private final Tracking2DaggerModule tracking2DaggerModule;
  private final AppWidgetModule appWidgetModule;
  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;
  private final ComposeDaggerModule composeDaggerModule;
  private final LoginDaggerModule loginDaggerModule;

  /**
   * The provider fields are not final because the initialize methods assign them, not the
   * constructor body. Each one stays null until those methods have run.
   */
  private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
  private Provider<FolderManagementRepo> folderManagementRepoProvider;
  private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
  private Provider<FeatureManager> provideFeatureManagerProvider;
  private Provider<FolderRepository> provideFolderRepositoryProvider;
  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
  private Provider<MailProviderClient> provideMailProviderClientProvider;
  private Provider<MailRepository> provideMailRepositoryProvider;
  private Provider<PayMailManager> providePayMailManagerProvider;
  private Provider<Preferences> providePreferencesProvider;
  private Provider<MailDatabase> provideRoomMailDatabaseProvider;
  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;
  private Provider<SmartActionsService> smartActionsServiceProvider;
  private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;
  private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;
  private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;
  private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;
  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;
  private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;
  private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;
  private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;
  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
  private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;
  private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;
  private Provider<SpinnerStateManager> spinnerStateManagerProvider;
  private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;
  private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;
  private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;
  private Provider<SyncPreferences> syncPreferencesProvider;
  private Provider<TANUrlParser> tANUrlParserProvider;
  private Provider<TextBodyDownloader> textBodyDownloaderProvider;
  private Provider<TimeProvider> timeProvider;
  private Provider<TimeTracker> timeTrackerProvider;
  private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;
  private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;
  private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;
  private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;
  private Provider<Tracking2Adapter> tracking2AdapterProvider;
  private Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;
  private Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;
  private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;
  private Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterImplProvider;
  private Provider<TrackingModulePlugin> trackingModulePluginProvider;
  private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;
  private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;
  private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;
  private Provider<TrafficControlProvider> trafficControlProvider;
  private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;
  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;
  private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;
  private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;
  private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;
  private Provider<URLUtilWrapper> uRLUtilWrapperProvider;
  private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;
  private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;
  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
  private Provider<VersionCodeProvider> versionCodeProvider;
  private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;
  private Provider<VirtualFolderProvider> virtualFolderProvider;
  private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;
  private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;
  private Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;
  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;
  private Provider<WidgetNotifier> widgetNotifierProvider;

  /**
   * Takes one instance of every module the component uses. Each parameter is passed in the same
   * position to all four initialize methods, so adding or reordering a module means changing every
   * one of those calls.
   */
  private DaggerLiveApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      AppWidgetModule appWidgetModuleParam,
      TrackerModule trackerModuleParam,
      DeveloperModule developerModuleParam,
      CocosModule cocosModuleParam,
      OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      FAQCocosModule fAQCocosModuleParam,
      MailSearchModule mailSearchModuleParam,
      ComposeDaggerModule composeDaggerModuleParam,
      DraftSyncDaggerModule draftSyncDaggerModuleParam,
      MailOperationQueueModule mailOperationQueueModuleParam,
      AppMonModule appMonModuleParam,
      TrackAndTraceModule trackAndTraceModuleParam,
      MailTrustedDialogModule mailTrustedDialogModuleParam,
      LoginDaggerModule loginDaggerModuleParam,
      OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      MailSyncDaggerModule mailSyncDaggerModuleParam,
      MailListExtensionModule mailListExtensionModuleParam,
      SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
      Tracking2DaggerModule tracking2DaggerModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
    this.tracking2DaggerModule = tracking2DaggerModuleParam;
    this.appWidgetModule = appWidgetModuleParam;
    this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
    this.composeDaggerModule = composeDaggerModuleParam;
    this.loginDaggerModule = loginDaggerModuleParam;
    // The four initialize methods together assign the provider fields. Every getter below
    // dereferences those fields, so none of them may run before initialize4 has returned. That
    // holds as long as they are only reached after the constructor completes.
    initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
    initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam);
  }

  /**
   * The only way to create this component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DeleteNotUndoableSwipesPreferences getDeleteNotUndoableSwipesPreferences() {
    return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
  }

  private InboxAdPreferences getInboxAdPreferences() {
    // Resolves Context, the advertisement config block and Preferences from their providers each
    // time a new InboxAdPreferences is built.
    return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
  }

  private FolderListPersister getFolderListPersister() {
    return new FolderListPersister(provideFolderRepositoryProvider.get());
  }

  private RestUiController getRestUiController() {
    // The folder management repo and the Room database are passed as DoubleCheck.lazy wrappers.
    // Neither provider is queried while the controller is built, only when the controller first
    // calls get(). Each wrapper then returns that same first instance on later calls. The other
    // arguments are resolved right away, and getFolderListPersister() gives each controller its
    // own persister.
    return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), getFolderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
  }

  private FolderLastVisitDateUpdater getFolderLastVisitDateUpdater() {
    // Uses both the regular and the virtual folder repository plus the mail provider client. All
    // three are resolved when the updater is created, not when it is used.
    return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
  }

  private InAppRatingManager getInAppRatingManager() {
    // This is com.meltarix.portal.util.TimeProvider, a different class from the imported
    // tracking.helper.TimeProvider behind the timeProvider field. It is written out in full
    // because the two share a simple name. It is created fresh here rather than taken from a
    // provider.
    return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), new com.meltarix.portal.util.TimeProvider());
  }

  private TrustedDialogPromotionProvider getTrustedDialogPromotionProvider() {
    return new TrustedDialogPromotionProvider(trustedDialogConfigBlockProvider.get());
  }

  private MailSettingsRepository getMailSettingsRepository() {
    // The mail communicator is wrapped lazily, so its provider is not queried until the repository
    // first asks for it. Context and Preferences are resolved immediately. Like
    // getInAppRatingManager, this gets its own util.TimeProvider instead of the injected tracking
    // TimeProvider.
    return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), new com.meltarix.portal.util.TimeProvider());
  }

  private AddressParser getAddressParser() {
    // Builds the parser from a new Rfc822TokenizerWrapper and a new AtomQuoter on every call. It
    // takes nothing from the provider fields, so it does not depend on the initialize methods
    // having run.
    return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
  }

  private FolderNameExtractor getFolderNameExtractor() {
    return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private SearchRequestExecutor getSearchRequestExecutor() {
    return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
  }

  private SearchRepo getSearchRepo() {
    // Nine arguments, passed in the order the SearchRepo constructor declares them. Each
    // SearchRepo gets a new SearchRequestExecutor from getSearchRequestExecutor(). The remaining
    // dependencies come from the shared provider fields.
    return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), getSearchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get(), provideFeatureManagerProvider.get());
  }

  private FeatureManagerModuleAdapter getFeatureManagerModuleAdapter() {
    // Unlike the other getters, this one does not call a constructor. It goes through the
    // ApplicationModule factory method, which receives the stored module instance together with
    // the resolved Preferences, FeatureManager and PayMailManager.
    return ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.provideFeatureManagerModuleAdapter(applicationModule, providePreferencesProvider.get(), provideFeatureManagerProvider.get(), providePayMailManagerProvider.get());
  }

  private SmartInboxViewFragmentFactory getSmartInboxViewFragmentFactory() {
    // The background dispatcher is resolved here and handed to the factory along with the feature
    // manager and the virtual folder repository.
    return new SmartInboxViewFragmentFactory(provideFeatureManagerProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideBackgroundDispatcherProvider.get());
  }

  private ConfirmDeletePreferences getConfirmDeletePreferences() {
    return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
  }

  private FolderManagerOpener getFolderManagerOpener() {
    // Each call creates a new opener and also calls getCrashManager() for its second argument.
    return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
  }
}
