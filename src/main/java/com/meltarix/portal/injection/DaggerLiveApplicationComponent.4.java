package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.ExternalContentManager;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.PgpBodyDelegate;
import com.meltarix.portal.ui.maildetails.PgpInviteDelegate;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * The object graph for the live application. Each private get method below builds a new instance
 * on every call. Only what the Provider fields return can be shared across calls, and that depends
 * on how those providers were set up.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Passed to the static module factory methods for the inbox-ad DAO and the DAV sync initializer.
   * Those calls go straight to the module each time, with no caching at this level.
   */
  private final ApplicationModule applicationModule;

  /**
   * The Provider fields are not final, so every one must be assigned before any get method runs.
   * Each getter dereferences them and would throw NullPointerException on an unset field.
   */
  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<LogoutEventManager> logoutEventManagerProvider;

  private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

  /**
   * Two OkHttpClient providers exist, this one and the non-redirect one. They have the same type,
   * so the compiler cannot catch one used in place of the other.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

  private Provider<Tracking2Adapter> tracking2AdapterProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  private Provider<AdController> adControllerProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

  private Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterImplProvider;

  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

  private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

  private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  /**
   * The arguments must stay in the constructor's order. Java evaluates them left to right, so the
   * providers are asked in that order.
   */
  private MailPgpModulePlugin getMailPgpModulePlugin() {
    return new MailPgpModulePlugin(providePreferencesProvider.get(), provideCommandExecutorProvider.get(), provideMailCommunicatorProvider.get());
  }

  private MailDraftSyncModuleAdapter getMailDraftSyncModuleAdapter() {
    return new MailDraftSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getCrashManager(), provideMailCommunicatorProvider.get());
  }

  private OutboxToDraftRepresentationConverter getOutboxToDraftRepresentationConverter() {
    // Fully qualified because the simple name TimeProvider is imported from the tracking helper
    // package. An unqualified new TimeProvider() here would build that class instead.
    return new OutboxToDraftRepresentationConverter(new com.meltarix.portal.util.TimeProvider());
  }

  private MailOutboxSyncModuleAdapter getMailOutboxSyncModuleAdapter() {
    // The draft repo is wrapped with DoubleCheck.lazy. Its provider is not consulted until the
    // adapter first calls get(), and that first result is kept for all later get() calls on the
    // same Lazy. Every other argument is resolved now, before the constructor runs.
    return new MailOutboxSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), DoubleCheck.lazy(provideDraftRepoProvider), getOutboxToDraftRepresentationConverter(), provideFolderRepositoryProvider.get(), mailAppMonProxyProvider.get(), getCrashManager());
  }

  private InboxAdResponseConverter getInboxAdResponseConverter() {
    return new InboxAdResponseConverter(advertisementConfigBlockProvider.get());
  }

  private InboxAdDownloader getInboxAdDownloader() {
    // Builds a fresh InboxAdResponseConverter and util TimeProvider on every call, so two
    // downloaders never share them.
    return new InboxAdDownloader(advertisementHelperProvider.get(), getInboxAdPreferences(), mailAppMonProxyProvider.get(), provideMailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), getInboxAdResponseConverter(), provideInboxAdRoomDatabaseProvider.get(), new com.meltarix.portal.util.TimeProvider(), provideFeatureManagerProvider.get(), getCrashManager(), getCriteoWrapper());
  }

  private SmartCategoriesForInboxAdProvider getSmartCategoriesForInboxAdProvider() {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlockProvider.get(), provideApplicationContextProvider.get());
  }

  private UimInboxAdLoader getUimInboxAdLoader() {
    // One call here builds a whole new downloader chain (downloader, response converter, smart
    // categories provider). It also fetches a DAO straight from the module.
    return new UimInboxAdLoader(provideMailRepositoryProvider.get(), getInboxAdDownloader(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), getSmartCategoriesForInboxAdProvider(), smartInboxPermissionStoreProvider.get(), advertisementConfigBlockProvider.get(), adControllerProvider.get());
  }

  private MailSyncModuleAdapterImpl getMailSyncModuleAdapterImpl() {
    // Pulls in getUimInboxAdLoader, so each adapter built here gets its own inbox-ad loader and
    // downloader.
    return new MailSyncModuleAdapterImpl(provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), provideRoomMailDatabaseProvider.get(), getRestUiController(), commandsProvider.get(), provideApplicationContextProvider.get(), inboxAdDbInserterProvider.get(), provideFeatureManagerProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), getSearchRequestExecutor(), getUimInboxAdLoader());
  }

  private CoCosConfigModuleAdapterImpl getCoCosConfigModuleAdapterImpl() {
    return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  private NetIdModuleAdapterImpl getNetIdModuleAdapterImpl() {
    return new NetIdModuleAdapterImpl(provideMailApplicationProvider.get(), netIdConfigBlockProvider.get(), provideFeatureManagerProvider.get());
  }

  private CorrectLoginIdentityVerifier getCorrectLoginIdentityVerifier() {
    return new CorrectLoginIdentityVerifier(provideMailCommunicatorProvider.get(), oAuth2LoginControllerProvider.get());
  }

  private DavSyncInitializer getDavSyncInitializer() {
    return ApplicationModule_ProvideDavSyncInitializerFactory.provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
  }

  private AuthenticationModuleAdapterImpl getAuthenticationModuleAdapterImpl() {
    // Identity repo, security push subscriber, folder tree refresher and notification channel
    // manager are lazy. None of them is resolved while this adapter is built, only when the
    // adapter first asks. Everything else, including enqueuerProvider7 and the DAV sync
    // initializer, is resolved now.
    return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(), getPlayStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider), providePreferencesProvider.get(), userActionServiceHelperProvider.get(), DoubleCheck.lazy(provideSecurityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), getCorrectLoginIdentityVerifier(), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider7.get(), mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(), getJsonAuthorityConfigFactoryFactory(), getDavSyncInitializer());
  }

  private GradleModuleInitializer getGradleModuleInitializer() {
    // The widest builder in this class. It calls most other get methods, so every call creates new
    // module adapters, plugins and a new authentication adapter. Only the mobile context listener
    // and logout event manager are deferred through DoubleCheck.lazy. Argument order must match
    // the GradleModuleInitializer constructor exactly. The regular and non-redirect OkHttpClient
    // share a type, so swapping them would still compile.
    return new GradleModuleInitializer(provideApplicationContextProvider.get(), getTrackingModulePlugin(), provideOkHttpClientProvider.get(), provideNonRedirectOkHttpClientProvider.get(), getMailComposeModulePlugin(), getMailPgpModulePlugin(), getMailDraftSyncModuleAdapter(), getMailOutboxSyncModuleAdapter(), getMailSyncModuleAdapterImpl(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), trustedDialogAdapterProvider.get(), providePreferencesProvider.get(), mailListModuleAdapterImplProvider.get(), getCoCosConfigModuleAdapterImpl(), getFeatureManagerModuleAdapter(), securityVerificationModuleAdapterImplProvider.get(), provideBackgroundDispatcherProvider.get(), getNetIdModuleAdapterImpl(), trackingCrashesAdapterImplProvider.get(), getAuthenticationModuleAdapterImpl(), DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get());
  }

  private AdManagerBuilderExtension getAdManagerBuilderExtension() {
    return new AdManagerBuilderExtension(aditionTargetingProvider.get(), advertisementHelperProvider.get());
  }

  private NotificationDelayProvider getNotificationDelayProvider() {
    return new NotificationDelayProvider(notificationConfigBlockProvider.get());
  }

  private MailRefresherProvider getMailRefresherProvider() {
    // This is the compose helper TimeProvider, a distinct class from the util one used by the ad,
    // outbox and news builders. The folder tree refresher is resolved eagerly here, unlike the
    // lazy one in the authentication adapter.
    return new MailRefresherProvider(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), provideVirtualFolderRepositoryProvider.get(), enqueuerProvider4.get(), mailFolderTreeRefresherProvider.get(), getNotificationDelayProvider(), smartInboxPermissionStoreProvider.get(), new com.meltarix.portal.android.mail.compose.helper.TimeProvider(), getCrashManager());
  }

  private NewsHeaderProvider getNewsHeaderProvider() {
    return new NewsHeaderProvider(newsAccountFilterProvider.get());
  }

  private NewsConfigBlock getNewsConfigBlock() {
    // The config SharedPreferences are wrapped lazily, so building this block does not touch the
    // provider. This block and OneInboxRampUpManager each get their own Lazy, so each resolves it
    // separately on first use.
    return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  private NewsViewModelFactory getNewsViewModelFactory() {
    // Builds a new NewsHeaderProvider and NewsConfigBlock on each call. Only the access token
    // provider and the background dispatcher come from shared providers.
    return new NewsViewModelFactory(newsAccessTokenProvider.get(), getNewsHeaderProvider(), getNewsConfigBlock(), new com.meltarix.portal.util.TimeProvider(), provideBackgroundDispatcherProvider.get());
  }

  private PclLocalDisplayFilterManager getPclLocalDisplayFilterManager() {
    // Takes the Application from its own provider, not the application Context provider the other
    // builders use.
    return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(), provideApplicationProvider.get(), provideFeatureManagerProvider.get());
  }

  private MailQuotaRepo getMailQuotaRepo() {
    return new MailQuotaRepo(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
  }

  private PGPRemoteStatusUpdater getPGPRemoteStatusUpdater() {
    return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get());
  }

  private OneInboxRampUpManager getOneInboxRampUpManager() {
    return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  private OnboardingFlowRepository getOnboardingFlowRepository() {
    return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
  }

  private OnboardingScreenRepository getOnboardingScreenRepository() {
    // Creates a new OnboardingFlowRepository each time, so two screen repositories never share a
    // flow repository.
    return new OnboardingScreenRepository(getOnboardingFlowRepository());
  }

  private MailBodyDownloader getMailBodyDownloader() {
    // Goes through MailBodyDownloader_Factory.newInstance with dependencies that are already
    // resolved. Each provider's get() runs before the downloader exists.
    return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(), provideCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
  }

  private ExternalContentManager getExternalContentManager() {
    return new ExternalContentManager(providePreferencesProvider.get());
  }

  private InlineResourceConverter getInlineResourceConverter() {
    return new InlineResourceConverter(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private PgpInviteDelegate getPgpInviteDelegate() {
    return new PgpInviteDelegate(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get());
  }

  private PgpBodyDelegate getPgpBodyDelegate() {
    return new PgpBodyDelegate(provideCommandExecutorProvider.get(), commandFactoryProvider.get(), provideApplicationContextProvider.get());
  }

  private InlineAttachmentDownloader getInlineAttachmentDownloader() {
    return new InlineAttachmentDownloader(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get());
  }
}
