package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Kept as the module itself rather than as a provider: the custom tabs launcher at the end of
     * injectHostActivity is built by calling the module on every injection, so each HostActivity
     * gets its own result from that call.
     */
    private final ApplicationModule applicationModule;
    /**
     * Every inject method dereferences these provider fields without a null check. All of them
     * must be assigned before the first inject call, or injection fails with a
     * NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Preferences> providePreferencesProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;
    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;
    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;
    private Provider<FolderRepository> provideFolderRepositoryProvider;
    private Provider<MailRefresherProvider> mailRefresherProvider;
    private Provider<ExecutorService> provideExecutorServiceProvider;
    private Provider<MailComposeStarter> mailComposeStarterProvider;
    private Provider<MailModuleTracker> mailModuleTrackerProvider;
    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
    private Provider<MailProviderClient> provideMailProviderClientProvider;
    private Provider<MailListActionProvider> mailListActionProvider;
    private Provider<MailRepository> provideMailRepositoryProvider;
    private Provider<ConsentStorage> consentStorageProvider;
    private Provider<PclHandler> providePclHandlerProvider;
    private Provider<PushProblemTracker> pushProblemTrackerProvider;
    private Provider<MailAppMonProxy> mailAppMonProxyProvider;
    private Provider<TimeTracker> timeTrackerProvider;

    /**
     * Writes the BaseActivity fields first and then the HostActivity fields. This follows the
     * javax.inject rule that supertype members are injected before subtype members. Keep that
     * order when adding fields, so no subclass setter runs before its base state is set.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        HostActivity_MembersInjector.injectPushProblemTracker(instance, this.pushProblemTrackerProvider.get());
        HostActivity_MembersInjector.injectMailPclActionExecutor(instance, this.mailPCLActionExecutorProvider.get());
        HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        HostActivity_MembersInjector.injectMailAppMonProxy(instance, this.mailAppMonProxyProvider.get());
        HostActivity_MembersInjector.injectViewModelFactory(instance, getHostActivityViewModelFactory());
        HostActivity_MembersInjector.injectTimeTracker(instance, this.timeTrackerProvider.get());
        HostActivity_MembersInjector.injectConsentStorage(instance, this.consentStorageProvider.get());
        // Constructed directly on every call, so each HostActivity gets its own helper and no
        // state is shared between activity instances.
        HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
        HostActivity_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        // The enqueuer is wrapped in a Lazy, so it is not requested while the activity is being
        // injected. The provider is queried on the first Lazy.get(); later calls on that same Lazy
        // return the cached object, even if the provider would hand out new ones.
        HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(this.persistentCommandEnqueuerProvider));
        HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        HostActivity_MembersInjector.injectPclHandler(instance, this.providePclHandlerProvider.get());
        HostActivity_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        HostActivity_MembersInjector.injectEsimTrackerHelper(instance, this.esimTrackerHelperProvider.get());
        HostActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(this.applicationModule));
        return instance;
    }

    /**
     * Base-class fields are written first, then the two LockScreenActivity fields.
     */
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // The tracker provider is queried a second time for a LockScreenActivity field that is
        // separate from the BaseActivity one. Whether both fields hold the same object depends on
        // how that provider is scoped, not on this method.
        LockScreenActivity_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        LockScreenActivity_MembersInjector.injectViewModelFactory(instance, this.lockScreenViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Shares the BaseActivity block with the other activities. It also adds two lazily resolved
     * dependencies and one resolved at once.
     */
    private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(AbstractAppWidgetConfigurationActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // Lazy: the folder repository is only obtained when the configuration screen first calls
        // get(), and is cached per Lazy after that.
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance, DoubleCheck.lazy(this.provideFolderRepositoryProvider));
        // Despite the field name, this receives a Lazy around the provider of
        // MailRefresherProvider. It is resolved on first get() and then reused by this activity.
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance, DoubleCheck.lazy(this.mailRefresherProvider));
        AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderManagementRepo(instance, getFolderManagementRepo());
        return instance;
    }

    /**
     * Writes the BaseActivity fields, then the PGPKeysListActivity fields. The tracker and the
     * preferences are each requested twice, once for the base class and once for the subclass.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        // A second provider call that fills a separate subclass field. It does not reuse the value
        // passed to BaseActivity above.
        PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PGPKeysListActivity_MembersInjector.injectExecutorService(instance, this.provideExecutorServiceProvider.get());
        PGPKeysListActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, this.mailComposeStarterProvider.get());
        // The application context is handed over as a Lazy, so it is only read when the activity
        // first calls get(), and it stays cached in that Lazy afterwards.
        PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(this.provideApplicationContextProvider));
        return instance;
    }

    /**
     * Fragments do not pass through the BaseActivity block. Note that this tracker field takes the
     * mail module tracker, not the Tracker used by the activities.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
        NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Here the command enqueuer is requested at once, while HostActivity receives it as a Lazy.
     * Whatever the enqueuer needs must therefore be ready as soon as the service is injected.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(MessageNotificationIntentHandlingService instance) {
        MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, this.providePreferencesProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, this.provideMailProviderClientProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, this.persistentCommandEnqueuerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, getMessageNotificationManager());
        return instance;
    }

    /**
     * Only the tracker and the PIN lock manager are set. Nothing from the activity injection block
     * reaches this fragment.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
        PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        return instance;
    }

    /**
     * Like the navigation drawer, this takes the mail module tracker. The context it gets is the
     * application context from the component, not the hosting activity.
     */
    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
        ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        ActionModeMenuActions_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, this.persistentCommandEnqueuerProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, this.mailComposeStarterProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, this.mailListActionProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailRepository(instance, this.provideMailRepositoryProvider.get());
        ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, getSearchRepo());
        ActionModeMenuActions_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        return instance;
    }

    /**
     * The context set here is the application context, not the fragment's own context.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(ActivatePGPOnMobileDialogFragment instance) {
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The Play Store availability helper is obtained through the same getter that HostActivity
     * uses.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
        PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * Writes the BaseActivity fields, then two PGPSetupActivity fields.
     */
    private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, this.provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, this.provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, this.pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, this.userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, this.configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        PGPSetupActivity_MembersInjector.injectExecutorService(instance, this.provideExecutorServiceProvider.get());
        // Preferences are requested again for the subclass field. This is separate from the
        // BaseActivity preferences field set above.
        PGPSetupActivity_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        return instance;
    }

}
