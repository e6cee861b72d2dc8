package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.MailViewFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that fills the members of activities, fragments and widget classes. Every
 * inject method mutates the instance it is given and returns that same object, and assumes all
 * provider fields below are already assigned: a null provider fails with a NullPointerException on
 * its first get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * The provider fields are not final, so they must be assigned before any inject method runs.
   * Whether a get() returns a shared or a fresh object depends on how each provider was built, not
   * on these call sites.
   */
  private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<Contacts> contactsProvider;

  private Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  /**
   * The modules are kept so that the unscoped bindings used below can call the module method
   * directly on every injection. Those calls go through no cached provider, so each injection
   * receives whatever that module method returns at that moment.
   */
  private final ApplicationModule applicationModule;

  private final Tracking2DaggerModule tracking2DaggerModule;

  private final AppWidgetModule appWidgetModule;

  /**
   * Sets every injectable member of the fragment in one pass. If any get() or factory call throws,
   * the fragment is left partly injected, with the earlier members set and the later ones still
   * unset.
   */
  private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
    MailViewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
    MailViewFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MailViewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    MailViewFragment_MembersInjector.injectContacts(instance, contactsProvider.get());
    MailViewFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    MailViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    // Wraps the provider in a Lazy, so the sanitizer is only created on the first Lazy.get() and
    // that Lazy then keeps returning the same instance. A fragment that never uses it never builds
    // one. Calling get() here instead would build it eagerly on every injection.
    MailViewFragment_MembersInjector.injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
    MailViewFragment_MembersInjector.injectSmartInboxViewFragmentFactory(instance, getSmartInboxViewFragmentFactory());
    MailViewFragment_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    MailViewFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
    MailViewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
    MailViewFragment_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    MailViewFragment_MembersInjector.injectInboxAdTrackerHelper(instance, getInboxAdTrackerHelper());
    MailViewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    // The custom tabs launcher comes straight from the module method each time, not from a
    // provider field.
    MailViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    MailViewFragment_MembersInjector.injectSearchRepo(instance, getSearchRepo());
    // The collector likewise comes straight from the tracking module on each injection.
    MailViewFragment_MembersInjector.injectCollector(instance, Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule));
    return instance;
  }

  /**
   * The full-size widget provider takes the updater from its own provider.
   */
  private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
    AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
    return instance;
  }

  /**
   * The compact widget provider takes its updater from provideComapctAppWidgetUpdaterProvider, not
   * from the full-size one. The two widget providers must stay wired to different updaters.
   */
  private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
    CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
    return instance;
  }

  /**
   * The remote view factory only needs data access and time formatting, so only these three
   * members are set.
   */
  private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
    AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
    return instance;
  }

  /**
   * Sets the members declared on AbstractAppWidgetUpdater. The two concrete updater methods below
   * repeat these five calls in the same order, so a member added here must also be added there.
   */
  private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    // The widget controller comes from the module method on every call, so each updater injection
    // receives its own call result.
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    return instance;
  }

  /**
   * The shared base members come first, then the subclass member. A base member added to only one
   * of these lists stays unset on the other updater type.
   */
  private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // The folder repository is the only member the compact updater adds to the shared base set.
    CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    return instance;
  }

  private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // The full-size updater adds the same kind of member through its own injector. Its value comes
    // from the same provider as in the compact case.
    AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    return instance;
  }

  /**
   * These fifteen base activity members are repeated verbatim in every activity method below.
   * Changing one list without the others leaves some activities with an unset base member.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    // Values taken through get…() helpers are produced per injection by those helpers, not read
    // from a provider field here.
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

  /**
   * The base activity members come first, then the settings members.
   */
  private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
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
    // The base tracker member and this settings tracker member both come from
    // provideTrackerProvider. They are two fields fed by one binding, and they refer to the same
    // object only if that provider returns one.
    GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    // Each settings section object is obtained through its own helper on every injection of this
    // activity.
    GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, getJobsModule());
    GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
    GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, getSwipe2UpsellModule());
    GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, getBadgesModule());
    GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, getOneInboxModule());
    GeneralSettingsActivity_MembersInjector.injectRatingTypeModule(instance, getRatingTypeModule());
    GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
    GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, getLoginWizardModule());
    GeneralSettingsActivity_MembersInjector.injectTracking2Module(instance, getTracking2Module());
    GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, getOtherModule());
    return instance;
  }

  private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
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
    // The view model factory and the tracker are the only members this activity adds to the base
    // set.
    AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
    // This is the same tracker binding as the base trackerHelper member.
    AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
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
    // The common tracker is the same binding as the base trackerHelper member. The mail module
    // tracker is a separate binding.
    SearchMailActivity_MembersInjector.injectCommonTracker(instance, provideTrackerProvider.get());
    SearchMailActivity_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    // The search view model factory is obtained through a helper per injection, not from a
    // provider field.
    SearchMailActivity_MembersInjector.injectSearchActivityViewModelFactory(instance, getSearchActivityViewModelFactory());
    return instance;
  }

  /**
   * The base activity members come first, then the three mail view members.
   */
  private MailViewActivity injectMailViewActivity(MailViewActivity instance) {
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
    // The ad loader wrapper comes from a helper per injection. The folder helper wrapper and the
    // drawer manager come from provider fields.
    MailViewActivity_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
    MailViewActivity_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    MailViewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    return instance;
  }
}
