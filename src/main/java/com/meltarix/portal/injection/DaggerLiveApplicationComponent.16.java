package com.meltarix.portal.injection;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.ImprintActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Generated Dagger component; these helpers inject members into activities, fragments, workers
 * and commands, using the providers and helpers of the component.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * The module is kept as a plain instance rather than behind a provider field. The
     * authorization code grant handler and the custom tabs launcher are built by calling its
     * factory methods directly on every injection.
     */
    private final ApplicationModule applicationModule;

    /**
     * None of the provider fields is final, so each holds null until it is assigned; an injector
     * method that calls get() on one before then throws a NullPointerException. Each get() asks
     * the provider at the moment of injection, so whether two injected objects share one instance
     * depends on how that provider was built, not on these methods.
     */
    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    /**
     * Tracker and MailModuleTracker are separate bindings. Most workers, fragments and activities
     * take this one, while the mail view model factory and the unsubscribe consent dialog take
     * mailModuleTrackerProvider.
     */
    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    /**
     * Fills the fields of a helper created elsewhere and returns that same instance, so a caller
     * can use the result directly. The consent status provider comes from
     * getConsentStatusProvider(), called again for each injection, rather than from a stored
     * provider.
     */
    private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
        AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
        AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
        AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
        AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
        AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The worker already exists when this runs, so the fields set here are null during its
     * construction and only usable afterwards.
     */
    private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
        LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance,
                notificationChannelManagerProvider.get());
        LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
        LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * This worker receives the shared OkHttpClient binding directly. The local display filter
     * manager comes from a getter called once per injection.
     */
    private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
        RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
        RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
        return instance;
    }

    /**
     * Only the crash manager is injected. getCrashManager() is called again for every injection
     * here, as in the workers, fragments and activities below.
     */
    private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
        ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * The view model factory is injected after construction. The mail list and search repositories
     * come from getter calls made once per injection, not from provider fields.
     */
    private MailViewActivityViewModelFactory injectMailViewActivityViewModelFactory(
            MailViewActivityViewModelFactory instance) {
        MailViewActivityViewModelFactory_MembersInjector.injectMailListRepository(instance, getMailListRepository());
        MailViewActivityViewModelFactory_MembersInjector.injectSearchRepo(instance, getSearchRepo());
        // Takes the MailModuleTracker binding, not the general Tracker that the workers and
        // activities receive.
        MailViewActivityViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
        MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance,
                provideVirtualFolderRepositoryProvider.get());
        MailViewActivityViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * The retry worker receives the main operation queue together with the persistent command
     * enqueuer and the crash manager.
     */
    private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
        RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
        RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance,
                persistentCommandEnqueuerProvider.get());
        return instance;
    }

    /**
     * The refresher is passed exactly as getMailRefresherProvider() returns it. The operation
     * queue is the same main queue binding that the retry worker uses.
     */
    private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
        RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
        RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * All three members come from getter calls made once per injection. None comes from a provider
     * field.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
        DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, getOneInboxPreferences());
        DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, getFeedbackBuilder());
        DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
        return instance;
    }

    /**
     * Neither dependency comes from a provider field. Both come from calling the ApplicationModule
     * factory methods with applicationModule each time an activity is injected.
     */
    private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
        MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance,
                ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(
                        applicationModule));
        MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The mail communicator provider binding is shared with the RFC header download command
     * further down.
     */
    private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
        PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance,
                provideMailCommunicatorProvider.get());
        PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(SmartInboxPrivacyActivity instance) {
        SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    /**
     * The fifteen BaseActivity members are injected in the same order in all four activity
     * injectors in this class. A member added to or removed from BaseActivity has to be changed in
     * each of them, or that activity keeps a null field.
     */
    private ImprintActivity injectImprintActivity(ImprintActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    private TermsAndConditionsActivity injectTermsAndConditionsActivity(TermsAndConditionsActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // Members specific to the subclass come after the BaseActivity ones, so every base field
        // is already set when these are assigned.
        TermsAndConditionsActivity_MembersInjector.injectWebviewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The member injector method here is named injectWebViewDayNightHandler, with a capital V,
        // unlike injectWebviewDayNightHandler in the other activities. It still receives the same
        // webviewDayNightHandlerProvider.
        AccountDeletionActivity_MembersInjector.injectWebViewDayNightHandler(instance,
                webviewDayNightHandlerProvider.get());
        return instance;
    }

    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
        // The custom tabs launcher is built through the module factory method directly, as in
        // injectMfARedirectActivity, not through a stored provider.
        DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance,
                ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The attachment view model factory binding is shared with AttachmentGalleryActivity. The
     * folder manager opener comes from a getter called once per injection.
     */
    private AttachmentPreviewFragment injectAttachmentPreviewFragment(AttachmentPreviewFragment instance) {
        AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance,
                attachmentViewModelFactoryProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        return instance;
    }

    private UnsubscribeConsentDialogFragment injectUnsubscribeConsentDialogFragment(
            UnsubscribeConsentDialogFragment instance) {
        // Receives the MailModuleTracker binding under the name trackerHelper, where the other
        // fragments and activities pass the general Tracker as trackerHelper.
        UnsubscribeConsentDialogFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(AttachmentGalleryActivity instance) {
        AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance,
                attachmentViewModelFactoryProvider.get());
        AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * Commands are injected the same way as screens and workers. The instance exists before this
     * call, so its mail provider client, communicator provider and preferences stay null until it
     * runs.
     */
    private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
            DownloadMessageRFCHeaderCommand instance) {
        DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance,
                provideMailProviderClientProvider.get());
        DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance,
                provideMailCommunicatorProvider.get());
        DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }
}
