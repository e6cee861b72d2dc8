package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTimeHelperFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per shared dependency and fills the members of objects that were already
 * constructed elsewhere. The provider fields are not final, so each must be assigned before any
 * inject method runs. A provider that is still null fails with a NullPointerException at its first
 * get(). Each get() asks the binding again. Whether the same instance comes back depends on how
 * that binding is declared, not on this class.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<OnDataChangedParser> onDataChangedParserProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

    /**
     * Passed directly to the static module factory calls below. CustomTabsLauncher and TimeHelper
     * are therefore produced by calling the module on every injection, with no cached Provider
     * field in between.
     */
    private final ApplicationModule applicationModule;

    /**
     * Sets the fragment's members in place and returns the same object it was given, so a caller
     * can use the result in place of the argument. Every inject method here follows that rule, and
     * none of them copies the instance.
     */
    private RfcHeaderDialogFragment injectRfcHeaderDialogFragment(RfcHeaderDialogFragment instance) {
        RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(instance, getRfcHeaderFragmentViewModelFactory());
        RfcHeaderDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * Only the mail list adapter is set here; any other member of the dialog is left untouched by
     * this method.
     */
    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(EmptyFolderConfirmationDialog instance) {
        EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
        return instance;
    }

    /**
     * All four values are fetched from their providers at the moment of injection. The command
     * keeps whatever those calls returned and does not see later bindings.
     */
    private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
        GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
        return instance;
    }

    private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
        CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance, getMailDbCompressor());
        return instance;
    }

    /**
     * Takes the same command provider as the FAQ config worker. The two methods differ only in
     * which worker type they fill.
     */
    private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(DownloadOnboardingWizardConfigWorker instance) {
        DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
        return instance;
    }

    /**
     * Members declared on the smart inbox header fragment type are filled first, then the
     * newsletter fragment's own preferences, following the type hierarchy. The header tracker here
     * comes from the MailModuleTracker provider, not from the general Tracker provider used by the
     * other screens.
     */
    private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(NewsletterTeaserSmartViewFragment instance) {
        SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
        SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
        SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
        NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * Same single dependency as the onboarding wizard worker, drawn from the same provider.
     */
    private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
        DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
        return instance;
    }

    /**
     * The custom tabs launcher is obtained by calling the module directly each time. Two screens
     * only share one if the module method itself returns a shared object.
     */
    private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
        HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance, getHelpAndFeedbackViewModelFactory());
        // No Provider field exists for this launcher, so nothing is cached across injections.
        HelpAndFeedbackActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
        ReschedulePollWorker_MembersInjector.injectPollController(instance, getPollController());
        return instance;
    }

    private PushController injectPushController(PushController instance) {
        PushController_MembersInjector.injectPushManager(instance, getPushManager());
        return instance;
    }

    /**
     * Receives the general Tracker, and, like the help screen, a launcher obtained fresh from the
     * module on each injection.
     */
    private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
        TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance, getTnTSmartViewFragmentViewModelFactory());
        TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * This view model factory is filled by member injection rather than constructed here. It has
     * to pass through this method before it creates any view model, or its nine members are still
     * unset when used.
     */
    private SmartInboxSettingsViewModelFactory injectSmartInboxSettingsViewModelFactory(SmartInboxSettingsViewModelFactory instance) {
        SmartInboxSettingsViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
        // TimeHelper comes straight from the module call, not from a provider, so each factory
        // injection triggers one module call.
        SmartInboxSettingsViewModelFactory_MembersInjector.injectTimeHelper(instance, ApplicationModule_ProvideTimeHelperFactory.provideTimeHelper(applicationModule));
        SmartInboxSettingsViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        SmartInboxSettingsViewModelFactory_MembersInjector.injectMailSettingsRepository(instance, getMailSettingsRepository());
        return instance;
    }

    /**
     * Shares the tracker and connectivity wrapper pair with the other settings activities. It
     * additionally needs the smart inbox account, preferences, feature and drawer dependencies.
     */
    private SmartInboxSettingsOverviewActivity injectSmartInboxSettingsOverviewActivity(SmartInboxSettingsOverviewActivity instance) {
        SmartInboxSettingsOverviewActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        SmartInboxSettingsOverviewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * The settings activities in this block receive the same two members from the same two
     * providers.
     */
    private SmartInboxSettingsActivity injectSmartInboxSettingsActivity(SmartInboxSettingsActivity instance) {
        SmartInboxSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartInboxSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(PackageTrackingSettingsActivity instance) {
        PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
        SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    /**
     * Folder repository, communicator and preferences are all taken at injection time; the command
     * is not re-injected if those bindings change later.
     */
    private ChangeFolderExpireDaysRestCommand injectChangeFolderExpireDaysRestCommand(ChangeFolderExpireDaysRestCommand instance) {
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        ChangeFolderExpireDaysRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
        FolderManagementActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        FolderManagementActivity_MembersInjector.injectFolderManagementViewModelFactory(instance, getFolderManagementViewModelFactory());
        return instance;
    }

    /**
     * Eight members, every one of which must be set before the dialog uses them.
     */
    private PermissionPlayOutDialogFragment injectPermissionPlayOutDialogFragment(PermissionPlayOutDialogFragment instance) {
        PermissionPlayOutDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        PermissionPlayOutDialogFragment_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        // Created with new on every call, so each dialog gets its own instance and no state
        // carries over from one dialog to the next.
        PermissionPlayOutDialogFragment_MembersInjector.injectFakePermissionPlayout(instance, new FakePermissionPlayout());
        PermissionPlayOutDialogFragment_MembersInjector.injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
        PermissionPlayOutDialogFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
        return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, getSettingsViewModelFactory());
        SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        // Created with new per injection, so every settings activity instance holds its own
        // helper, never one shared through a provider.
        SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
        SettingsActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The worker and its Enqueuer both draw the trusted dialog repo from this same provider. They
     * only share one instance if that binding returns a shared object.
     */
    private DownloadTrustedDialogConfigWorker injectDownloadTrustedDialogConfigWorker(DownloadTrustedDialogConfigWorker instance) {
        DownloadTrustedDialogConfigWorker_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
        return instance;
    }

    /**
     * Enqueuer is a nested type with its own injector, so injecting the worker does not fill it
     * and it must be passed through this method separately.
     */
    private DownloadTrustedDialogConfigWorker.Enqueuer injectEnqueuer(DownloadTrustedDialogConfigWorker.Enqueuer instance) {
        DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
        return instance;
    }

    /**
     * The base activity's fifteen members are set first, then the two declared on this activity,
     * following the type hierarchy. Any activity built on the base type has to run the base
     * injector calls like these, or those fifteen members stay unset.
     */
    private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        // Several base members come from getter methods rather than provider fields. Their sharing
        // therefore depends on those getters, not on a provider binding.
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
        // Set only after all base members, so it is the last pair in the hierarchy order together
        // with the app monitoring proxy.
        PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, getPostAviseWebviewViewModelFactory());
        PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        return instance;
    }
}
