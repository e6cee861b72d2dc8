package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/*
 * Generated component class. Its getter and inject methods delegate to the
 * providers and factories held in its fields.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * These Provider fields are not final and are read on every getter call, so each one must be
     * set before any getter or inject method runs. Whether get() hands back a shared or a fresh
     * instance depends on how each provider was built, not on these call sites.
     */
    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;
    private Provider<AdPlacementProvider> adPlacementProvider;
    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;
    private Provider<CocosCommandProvider> cocosCommandProvider;
    private Provider<CommandFactory> commandFactoryProvider;
    private Provider<ConfigHandler> configHandlerProvider;
    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;
    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;
    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;
    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;
    private Provider<MailAppMonProxy> mailAppMonProxyProvider;
    private Provider<MailComposeStarter> mailComposeStarterProvider;
    private Provider<MailListActionProvider> mailListActionProvider;
    private Provider<MailModuleTracker> mailModuleTrackerProvider;
    private Provider<MailPclMessageProvider> mailPclMessageProvider;
    private Provider<MailRefresherProvider> mailRefresherProvider;
    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;
    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;
    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;
    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    private Provider<PinLockManager> pinLockManagerProvider;
    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;
    private Provider<DraftRepo> provideDraftRepoProvider;
    private Provider<FAQDao> provideFAQDaoProvider;
    private Provider<FeatureManager> provideFeatureManagerProvider;
    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
    private Provider<FolderRepository> provideFolderRepositoryProvider;
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
    private Provider<LauncherBadge> provideLauncherBadgeProvider;
    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;
    private Provider<MailApplication> provideMailApplicationProvider;
    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
    private Provider<MailProviderClient> provideMailProviderClientProvider;
    private Provider<MailRepository> provideMailRepositoryProvider;
    private Provider<OutboxRepo> provideOutboxRepoProvider;
    private Provider<PayMailManager> providePayMailManagerProvider;
    private Provider<Preferences> providePreferencesProvider;
    private Provider<ReachTracker> provideReachTrackerProvider;
    private Provider<MailDatabase> provideRoomMailDatabaseProvider;
    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;
    private Provider<Tracker> provideTrackerProvider;
    private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;
    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
    private Provider<PushProblemTracker> pushProblemTrackerProvider;
    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;
    private Provider<VirtualFolderProvider> virtualFolderProvider;
    /**
     * Held directly because several getters call module factory methods themselves instead of
     * going through a Provider field.
     */
    private final ApplicationModule applicationModule;
    private final OutboxSyncDaggerModule outboxSyncDaggerModule;

    @Override
    public Tracker getTracker() {
        return provideTrackerProvider.get();
    }

    @Override
    public MailProviderClient getMailProviderClient() {
        return provideMailProviderClientProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
        return provideMailRepositoryProvider.get();
    }

    @Override
    public AttachmentRepository getAttachmentRepository() {
        return provideAttachmentRepositoryProvider.get();
    }

    @Override
    public Context getApplicationContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public MailApplication getMailApplication() {
        return provideMailApplicationProvider.get();
    }

    @Override
    public Application getApplication() {
        return provideApplicationProvider.get();
    }

    @Override
    public CommandFactory getCommandFactory() {
        return commandFactoryProvider.get();
    }

    @Override
    public Preferences getPreferences() {
        return providePreferencesProvider.get();
    }

    @Override
    public LauncherBadge getLauncherBadge() {
        return provideLauncherBadgeProvider.get();
    }

    @Override
    public MailCommunicatorProvider getMailCommunicatorProvider() {
        return provideMailCommunicatorProvider.get();
    }

    @Override
    public PayMailManager getPayMailManager() {
        return providePayMailManagerProvider.get();
    }

    @Override
    public RxCommandExecutor getRxCommandExecutor() {
        return provideCommandExecutorProvider.get();
    }

    @Override
    public NewsPushAccountManager getNewsPushAccountManager() {
        return newsPushAccountManagerProvider.get();
    }

    /**
     * No provider is cached for CrashManager. The module method runs on every call, with the
     * current MailApplication and CrashTrackingConfigBlock. getMailListModuleAdapter also calls
     * this, so building one adapter triggers one more crash reporter call.
     */
    @Override
    public CrashManager getCrashManager() {
        return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(
            applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
    }

    @Override
    public ReachTracker getReachTracker() {
        return provideReachTrackerProvider.get();
    }

    @Override
    public PushProblemTracker getPushProblemTracker() {
        return pushProblemTrackerProvider.get();
    }

    @Override
    public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
        return crashTrackingConfigBlockProvider.get();
    }

    /**
     * Returns pinLockManagerProvider.get(); the interface method name is used as declared.
     */
    @Override
    public PinLockManager getPinlockMananger() {
        return pinLockManagerProvider.get();
    }

    /**
     * A new VersionCodeProvider is built on every call around the application Context.
     */
    @Override
    public VersionCodeProvider getVersionCodeProvider() {
        return new VersionCodeProvider(provideApplicationContextProvider.get());
    }

    @Override
    public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
        return connectivityManagerWrapperProvider.get();
    }

    /**
     * A new NetworkWatcherWrapper is built on every call. Callers that need to observe one watcher
     * over time must keep the returned object.
     */
    @Override
    public NetworkWatcherWrapper getNetworkWatcherWrapper() {
        return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
    }

    @Override
    public CocosCommandProvider getCocosCommandProvider() {
        return cocosCommandProvider.get();
    }

    @Override
    public MailComposeStarter getMailComposeStarter() {
        return mailComposeStarterProvider.get();
    }

    @Override
    public TrackAndTraceRepo getTrackAndTraceRepo() {
        return provideTrackAndTraceRepoProvider.get();
    }

    /**
     * A new repository is built on every call. Only the Context and FAQDao it wraps come from
     * providers.
     */
    @Override
    public FeedbackDataRepository getFeedbackDataRepo() {
        return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
    }

    /**
     * Each call returns a new builder, so every account cleanup subcomponent is built separately.
     */
    @Override
    public AccountCleanupComponent.Builder accountCleanupBuilder() {
        return new AccountCleanupComponentBuilder();
    }

    /**
     * A new LogoutEventManager is built on every call. Its four collaborators come from providers,
     * in the constructor's parameter order.
     */
    @Override
    public LogoutEventManager getLogoutEventManager() {
        return new LogoutEventManager(
            provideTrackerProvider.get(),
            providePreferencesProvider.get(),
            mailAppMonProxyProvider.get(),
            enterPasswordNotificationManagerProvider.get());
    }

    /**
     * The module method runs on every call; nothing is kept in this component for the result.
     */
    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
        return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
    }

    /**
     * This calls the module directly instead of going through provideOutboxRepoProvider, which
     * getMailListModuleAdapter uses. The two paths only share an instance if the module method
     * itself returns one.
     */
    @Override
    public OutboxRepo getOutboxRepo() {
        return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
    }

    @Override
    public FeatureManager getFeatureManager() {
        return provideFeatureManagerProvider.get();
    }

    @Override
    public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
        return authorityConfigServiceStubImplProvider.get();
    }

    /**
     * Same provider as getRoomMailDatabase, so both getters yield whatever that one provider
     * returns.
     */
    @Override
    public MailDatabase getMailDatabase() {
        return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public InboxAdRoomDatabase getInboxAdDatabase() {
        return provideInboxAdRoomDatabaseProvider.get();
    }

    /**
     * The DAO comes from the module on every call rather than from
     * provideInboxAdRoomDatabaseProvider. No instance is held here.
     */
    @Override
    public InboxAdDao getInboxAdDao() {
        return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
    }

    @Override
    public FolderRepository getFolderRepository() {
        return provideFolderRepositoryProvider.get();
    }

    /**
     * A new switcher is built on every call. The folder repository, preferences and command
     * enqueuer it receives come from providers and may be shared.
     */
    @Override
    public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
        return new SmartFolderServiceSwitcher(
            provideFolderRepositoryProvider.get(),
            providePreferencesProvider.get(),
            persistentCommandEnqueuerProvider.get());
    }

    @Override
    public VirtualFolderRepository getVirtualFolderRepository() {
        return provideVirtualFolderRepositoryProvider.get();
    }

    /**
     * Same provider as getMailDatabase.
     */
    @Override
    public MailDatabase getRoomMailDatabase() {
        return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public MailListModuleAdapter getMailListModuleAdapter() {
        // Arguments are positional and must follow the parameter order of
        // provideMailListModuleAdapter exactly. Swapping two that share a type would still compile
        // but wire the wrong dependency. Each DoubleCheck.lazy wrapper defers provider.get() until
        // the adapter first calls Lazy.get(), then caches that result. This keeps the mail and
        // inbox ad databases and the repositories from being built when only the adapter is
        // requested. Fresh Lazy wrappers are made on every call, so that caching is per adapter,
        // not per component. Plain get() arguments, the getX() calls and the TimeProvider are
        // resolved right here, in order, before the module method runs.
        return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(
            applicationModule,
            DoubleCheck.lazy(provideRoomMailDatabaseProvider),
            DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider),
            DoubleCheck.lazy(inboxAdsRepositoryProvider),
            DoubleCheck.lazy(provideDraftRepoProvider),
            DoubleCheck.lazy(provideOutboxRepoProvider),
            provideFolderRepositoryProvider.get(),
            DoubleCheck.lazy(provideTrustedDialogRepoProvider),
            DoubleCheck.lazy(oneInboxMailListRepoProvider),
            DoubleCheck.lazy(mailModuleTrackerProvider),
            provideFolderHelperWrapperProvider.get(),
            DoubleCheck.lazy(mailRefresherProvider),
            providePreferencesProvider.get(),
            DoubleCheck.lazy(mailListActionProvider),
            getDeleteNotUndoableSwipesPreferences(),
            mailComposeStarterProvider.get(),
            connectivityManagerWrapperProvider.get(),
            provideApplicationContextProvider.get(),
            getInboxAdPreferences(),
            DoubleCheck.lazy(IapWrapper_Factory.create()),
            getCrashManager(),
            DoubleCheck.lazy(inboxAdTrackerHelperProvider),
            persistentCommandEnqueuerProvider.get(),
            providePayMailManagerProvider.get(),
            googlePersonalizedAdsStatusProvider.get(),
            inboxAdDbInserterProvider.get(),
            getRestUiController(),
            getFolderLastVisitDateUpdater(),
            getInAppRatingManager(),
            DoubleCheck.lazy(mailPclMessageProvider),
            DoubleCheck.lazy(actionModeMenuActionsProvider),
            adPlacementProvider.get(),
            configHandlerProvider.get(),
            DoubleCheck.lazy(loadMoreMailsCommandProvider),
            navigationDrawerManagerProvider.get(),
            DoubleCheck.lazy(provideVirtualFolderRepositoryProvider),
            DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider),
            DoubleCheck.lazy(provideLoginWizardHelperProvider),
            getTrustedDialogPromotionProvider(),
            smartInboxPermissionStoreProvider.get(),
            DoubleCheck.lazy(provideCriteoProductMediaHelperProvider),
            getMailSettingsRepository(),
            new com.meltarix.portal.util.TimeProvider(),
            getAddressParser(),
            getFolderNameExtractor(),
            getSearchRepo(),
            getFeatureManagerModuleAdapter());
    }

    /**
     * The three config blocks are read from their providers at call time. The module method then
     * runs on every call.
     */
    @Override
    public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
        return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule,
            swipe2UpsellConfigBlockProvider.get(),
            advertisementConfigBlockProvider.get(),
            oneInboxTextConfigBlockProvider.get());
    }

    @Override
    public VirtualFolderProvider getVirtualFolderProvider() {
        return virtualFolderProvider.get();
    }

    /**
     * Each inject overload only forwards to a private helper for the exact declared type. The
     * overload is picked at compile time, so a subclass passed in gets only the members of the
     * declared parameter type.
     */
    @Override
    public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
        injectDownloadBodyRestCommand(downloadBodyRestCommand);
    }

    @Override
    public void inject(DeleteFolderRestCommand command) {
        injectDeleteFolderRestCommand(command);
    }

    @Override
    public void inject(RenameFolderRestCommand command) {
        injectRenameFolderRestCommand(command);
    }

    @Override
    public void inject(MoveMessagesRestCommand command) {
        injectMoveMessagesRestCommand(command);
    }

    @Override
    public void inject(ClearNewRestCommand command) {
        injectClearNewRestCommand(command);
    }

    @Override
    public void inject(SetFlagRestCommand command) {
        injectSetFlagRestCommand(command);
    }

    @Override
    public void inject(DeleteMessagesCommand command) {
        injectDeleteMessagesCommand(command);
    }

    @Override
    public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
        injectGetInterceptionUrlCommand(checkInterstitialCommand);
    }

    @Override
    public void inject(GetBannerDebugCommand getBannerDebugCommand) {
        injectGetBannerDebugCommand(getBannerDebugCommand);
    }

    @Override
    public void inject(RESTStore restStore) {
        injectRESTStore(restStore);
    }

    @Override
    public void inject(AppWidgetController appWidgetProvider) {
        injectAppWidgetController(appWidgetProvider);
    }

    @Override
    public void inject(MailViewFragment mailViewFragment) {
        injectMailViewFragment(mailViewFragment);
    }

    @Override
    public void inject(AppWidgetProvider appWidgetProvider) {
        injectAppWidgetProvider(appWidgetProvider);
    }

    @Override
    public void inject(CompactAppWidgetProvider appWidgetProvider) {
        injectCompactAppWidgetProvider(appWidgetProvider);
    }

    /**
     * Members declared on AbstractRemoteViewFactory are what get injected here, whatever concrete
     * factory is passed.
     */
    @Override
    public void inject(AbstractRemoteViewFactory remoteViewFactory) {
        injectAbstractRemoteViewFactory(remoteViewFactory);
    }

    /**
     * Members declared on AbstractAppWidgetUpdater are what get injected here, whatever concrete
     * updater is passed.
     */
    @Override
    public void inject(AbstractAppWidgetUpdater appWidgetUpdater) {
        injectAbstractAppWidgetUpdater(appWidgetUpdater);
    }

}
