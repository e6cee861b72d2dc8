package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.modules.MailWizardStepProvider;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Implements LiveApplicationComponent as a Dagger component. Every private get* method below
 * builds a new object on each call, so two consumers of the same type never share an instance
 * created here; only values taken from the Provider fields can be shared, depending on how those
 * providers are bound.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * The three modules are kept as fields because some bindings call module methods on every
     * request instead of through a Provider. The login module supplies the sync contacts use case,
     * the compose module supplies the delete draft dialog preferences and the identity repo, and
     * the application module supplies the traffic control preferences and the account picker state
     * manager.
     */
    private final LoginDaggerModule loginDaggerModule;

    private final ApplicationModule applicationModule;

    private final ComposeDaggerModule composeDaggerModule;

    /**
     * Each Provider field is read with get() on every request. Changing a field or the provider
     * behind it changes what every method that reads it receives.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    /**
     * enqueuerProvider5 supplies ReschedulePollWorker.Enqueuer, and enqueuerProvider6 supplies
     * PollWorker.Enqueuer. Keep them paired this way, because PollController takes them by
     * position.
     */
    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    /**
     * This is the tracking helper TimeProvider. It is a different type from
     * com.meltarix.portal.util.TimeProvider, which some methods below create directly.
     */
    private Provider<TimeProvider> timeProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    private Provider<OTTProvider> oTTProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    /**
     * The database is passed as a Dagger Lazy, so it is not requested from its provider until the
     * repository first reads it, and then at most once per Lazy. The context and the dispatcher
     * are resolved right away.
     */
    private MailListRepository getMailListRepository() {
        return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private CocosBucketProvider getCocosBucketProvider() {
        return new CocosBucketProvider(provideApplicationContextProvider.get());
    }

    /**
     * These are the traffic control preferences from the application module. A new call to the
     * module method is made on every request.
     */
    private SharedPreferences getNamedSharedPreferences() {
        return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
    }

    /**
     * The util TimeProvider is written fully qualified because the imported TimeProvider names the
     * tracking helper type. Each wrapper gets its own new util TimeProvider.
     */
    private TrafficControlPreferencesWrapper getTrafficControlPreferencesWrapper() {
        return new TrafficControlPreferencesWrapper(getNamedSharedPreferences(), new com.meltarix.portal.util.TimeProvider());
    }

    /**
     * This is the widest graph in the component. Every call creates a fresh CocosBucketProvider,
     * TrafficControlPreferencesWrapper and the other get* results, along with new module-provided
     * delete draft dialog preferences.
     */
    private FeedbackBuilder getFeedbackBuilder() {
        return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), getCocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), getConfirmDeletePreferences(), getBillingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), getSmartCategoriesForInboxAdProvider(), getTrafficControlPreferencesWrapper());
    }

    private RfcHeaderFragmentViewModelFactory getRfcHeaderFragmentViewModelFactory() {
        return new RfcHeaderFragmentViewModelFactory(provideCommandExecutorProvider.get(), commandsProvider.get());
    }

    private MailDbCompressor getMailDbCompressor() {
        return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
    }

    private SmartInboxViewCounter getSmartInboxViewCounter() {
        return new SmartInboxViewCounter(provideApplicationContextProvider.get());
    }

    /**
     * A new FeedbackBuilder is built for every factory. Two factories made one after the other do
     * not share a builder.
     */
    private HelpAndFeedbackViewModelFactory getHelpAndFeedbackViewModelFactory() {
        return new HelpAndFeedbackViewModelFactory(getFeedbackDataRepo(), getFeedbackBuilder(), providePreferencesProvider.get());
    }

    /**
     * The two enqueuers are passed as Lazy, so they are not requested until PollController first
     * uses them. The folder repository, the refresh use case and the tree refresher are resolved
     * when the controller is built. The TimeProvider here is the util type, created new for each
     * controller.
     */
    private PollController getPollController() {
        return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider5), DoubleCheck.lazy(enqueuerProvider6), new com.meltarix.portal.util.TimeProvider(), mailFolderTreeRefresherProvider.get(), getCrashManager());
    }

    private OrderConverter getOrderConverter() {
        return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
    }

    /**
     * The OrderConverter and the network watcher wrapper are created for this factory alone. The
     * other arguments come from the shared providers.
     */
    private TnTSmartViewFragmentViewModelFactory getTnTSmartViewFragmentViewModelFactory() {
        return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), getOrderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
    }

    private FolderManagementViewModelFactory getFolderManagementViewModelFactory() {
        return new FolderManagementViewModelFactory(getFolderManagementRepo(), getFolderListPersister(), providePreferencesProvider.get(), provideTrackerProvider.get(), getMailRefresherProvider());
    }

    /**
     * The background dispatcher and the tracker are resolved when the helper is built. A later
     * change to those bindings affects only helpers built after it.
     */
    private InAppUpdateHelper getInAppUpdateHelper() {
        return new InAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    /**
     * A fresh InAppUpdateHelper, together with its app update manager, is built for each settings
     * factory.
     */
    private SettingsViewModelFactory getSettingsViewModelFactory() {
        return new SettingsViewModelFactory(providePreferencesProvider.get(), getMailQuotaRepo(), getInAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager());
    }

    private WebAppHeaderProvider getWebAppHeaderProvider() {
        return new WebAppHeaderProvider(provideApplicationContextProvider.get());
    }

    /**
     * The identity repo is requested from the compose module on each call and is not held here.
     */
    private PostAviseWebviewViewModelFactory getPostAviseWebviewViewModelFactory() {
        return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), getWebAppHeaderProvider());
    }

    private AccountEventHandler getAccountEventHandler() {
        return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
    }

    private PostAviseRequestManager getPostAviseRequestManager() {
        return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
    }

    /**
     * Every call creates a new AccountOttProvider on the non-redirect OkHttpClient.
     */
    private AccountOttProvider getAccountOttProvider() {
        return new AccountOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionUriBuilder getAccountPermissionUriBuilder() {
        return new AccountPermissionUriBuilder(provideApplicationContextProvider.get());
    }

    private AccountPermissionRequestProvider getAccountPermissionRequestProvider() {
        return new AccountPermissionRequestProvider(getAccountOttProvider(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), getAccountPermissionUriBuilder());
    }

    private OttJumpUrlProvider getOttJumpUrlProvider() {
        return new OttJumpUrlProvider(getAccountOttProvider(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * getAccountOttProvider runs twice here, once through the request provider and once through
     * the URL provider. The result therefore holds two separate AccountOttProvider instances that
     * share no state.
     */
    private AccountPermissionOttJumpResultProvider getAccountPermissionOttJumpResultProvider() {
        return new AccountPermissionOttJumpResultProvider(getAccountPermissionRequestProvider(), getOttJumpUrlProvider());
    }

    private AboutPreferencesViewModelFactory getAboutPreferencesViewModelFactory() {
        return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), getAccountPermissionOttJumpResultProvider(), provideTrackerProvider.get());
    }

    private StorageQuotaLocalPclCreator getStorageQuotaLocalPclCreator() {
        return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get());
    }

    /**
     * The scheduler gets its own StorageQuotaLocalPclCreator and a new util TimeProvider. The
     * PclHandler and the preferences come from the shared providers.
     */
    private StorageQuotaLocalPclScheduler getStorageQuotaLocalPclScheduler() {
        return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), new com.meltarix.portal.util.TimeProvider(), getStorageQuotaLocalPclCreator());
    }

    private TracoConsentUpdater getTracoConsentUpdater() {
        return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get(), getTracoUserConsentStorage());
    }

    private AttachmentsPreviewMailListPreferences getAttachmentsPreviewMailListPreferences() {
        return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
    }

    /**
     * A new FakePermissionPlayout is passed on every call, so no playout state carries over
     * between factories.
     */
    private PermissionPlayOutLogicViewModelFactory getPermissionPlayOutLogicViewModelFactory() {
        return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), getPermissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
    }

    /**
     * The sync contacts use case comes from the login module on each call, and the
     * MailWizardStepProvider is created fresh.
     */
    private MailLoginWizardStepFactory getMailLoginWizardStepFactory() {
        return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), getPlayStoreAvailabilityHelper(), new MailWizardStepProvider(), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule));
    }

    private PCLDisplayFilterValidator getPCLDisplayFilterValidator() {
        return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get());
    }

    private IapPclValidator getIapPclValidator() {
        return new IapPclValidator(getBillingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
    }

    /**
     * The display filter validator and the IAP validator are rebuilt for each message provider.
     * The PCLProvider and the action executor come from the shared providers.
     */
    private MailPclMessageProvider getMailPclMessageProvider() {
        return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), getPCLDisplayFilterValidator(), getIapPclValidator());
    }

    private MainFragmentViewModelFactory getMainFragmentViewModelFactory() {
        return new MainFragmentViewModelFactory(providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get());
    }

    private ObfuscatedUserIdRequestExecutor getObfuscatedUserIdRequestExecutor() {
        return new ObfuscatedUserIdRequestExecutor(provideMailCommunicatorProvider.get(), providePreferencesProvider.get());
    }

    /**
     * This uses the tracking helper TimeProvider from the timeProvider field, not the util
     * TimeProvider that the traffic control, poll and storage quota objects receive.
     */
    private LoginWizardStorage getLoginWizardStorage() {
        return new LoginWizardStorage(provideApplicationContextProvider.get(), timeProvider.get());
    }

    private OneInboxTextProvider getOneInboxTextProvider() {
        return new OneInboxTextProvider(getCoCosConfigModuleAdapter(), provideApplicationContextProvider.get());
    }

    private DrawerAccountListRepo getDrawerAccountListRepo() {
        return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
    }

    private DefaultNavigationDrawerRepo getDefaultNavigationDrawerRepo() {
        return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
    }

    /**
     * The account picker state manager is created through the application module on every call.
     * Callers that need one shared state must keep the instance they receive.
     */
    private AccountPickerStateManager getAccountPickerStateManager() {
        return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private PgpWorkerHelper getPgpWorkerHelper() {
        return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
    }

    private ExpeditedWorkerHelper getExpeditedWorkerHelper() {
        return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
    }

    /**
     * As with the mail list repository, the inbox ad database is requested only when the
     * repository first uses it.
     */
    private InboxAdsRepository getInboxAdsRepository() {
        return new InboxAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
    }

    private NewsDrawerViewModelFactory getNewsDrawerViewModelFactory() {
        return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
    }
}
