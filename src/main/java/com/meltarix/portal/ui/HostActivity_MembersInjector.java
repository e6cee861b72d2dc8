/*
 * Fills the dependency fields of a HostActivity for Dagger. The constructor or create stores
 * thirty providers, and injectMembers then asks each provider for a value and passes it to a
 * setter. The first fifteen values go through static setters of BaseActivity_MembersInjector. The
 * other fifteen go through this class's own static setters, which assign HostActivity fields
 * directly. PersistentCommandEnqueuer is the exception: it is handed over as a caching Lazy
 * instead of an instance, so it is only built when the activity first asks for it. The injector
 * keeps no state beyond its providers, so one instance can inject any number of activities.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.util.TimeTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one final Provider per injected dependency and nothing mutable, so calling injectMembers
 * repeatedly or on several activities only repeats the provider lookups.
 */
public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Unlike its neighbours, this field is named after the dependency type without a Provider
   * suffix. It still holds a Provider<ConsentStatusProvider> and is used exactly like the others
   * in injectMembers.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<HostActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  /**
   * This provider never has get() called on it here; injectMembers wraps it with DoubleCheck.lazy,
   * so the activity decides when, and whether, it runs.
   */
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<EsimTrackerHelper> esimTrackerHelperProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Stores the providers as given, without null checks; a null provider only shows up as a
   * NullPointerException during injectMembers. Every parameter has a distinct generic type, so
   * passing arguments in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public HostActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.esimTrackerHelperProvider = esimTrackerHelperProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the same arguments in the same order.
   * It gives callers a MembersInjector<HostActivity> without their naming this class.
   */
  public static MembersInjector<HostActivity> create(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    // The argument order mirrors the constructor's parameter list. Adding a dependency means
    // adding a field, a parameter in both lists, this argument and a step in injectMembers.
    return new HostActivity_MembersInjector(trackerHelperProvider, preferencesProvider, launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, consentStatusProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, featureManagerProvider, pushProblemTrackerProvider, mailPclActionExecutorProvider, permissionPlayOutHelperProvider, mailAppMonProxyProvider, viewModelFactoryProvider, timeTrackerProvider, consentStorageProvider, inAppUpdateSnackbarHelperProvider, rxCommandExecutorProvider, persistentCommandEnqueuerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, navigationDrawerManagerProvider, esimTrackerHelperProvider, customTabsLauncherProvider);
  }

  /**
   * Runs synchronously in a fixed order: the BaseActivity setters first, then the HostActivity
   * setters. Each get() is evaluated just before its own setter. If a provider throws, every field
   * after it stays unset, which is null on a fresh activity. The activity's fields are complete
   * only once this method returns.
   */
  @Override
  public void injectMembers(HostActivity instance) {
    // These fifteen values are passed to static methods of BaseActivity_MembersInjector instead of
    // being assigned here, so that class decides how and where they are stored.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, launcherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, billingUserInventoryProvider.get());
    BaseActivity_MembersInjector.injectReachTracker(instance, reachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, crashManagerProvider.get());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider.get());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, logoutEventManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // From here on, each value is written by a static setter in this class that assigns a
    // HostActivity field directly. That only compiles because HostActivity is in the same package
    // and these fields are not private.
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectMailPclActionExecutor(instance, mailPclActionExecutorProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectConsentStorage(instance, consentStorageProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy whose first get() calls the provider and
    // caches the result. It locks, so concurrent first calls still yield one instance, and later
    // get() calls return that cached object. Each injectMembers call creates a new Lazy, so two
    // activities never share this cache.
    injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
    // After this step each of the thirty dependencies has been set once. Calling injectMembers
    // again on the same activity replaces each one with whatever its provider returns at that
    // moment.
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Each static setter assigns one field and does nothing else: no null check, no copy, no
   * notification. They can be called without an injector instance to set a single dependency.
   */
  public static void injectPushProblemTracker(HostActivity instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  public static void injectMailPclActionExecutor(HostActivity instance,
      MailPCLActionExecutor mailPclActionExecutor) {
    instance.mailPclActionExecutor = mailPclActionExecutor;
  }

  public static void injectPermissionPlayOutHelper(HostActivity instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  public static void injectMailAppMonProxy(HostActivity instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  public static void injectViewModelFactory(HostActivity instance,
      HostActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTimeTracker(HostActivity instance, TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectConsentStorage(HostActivity instance, ConsentStorage consentStorage) {
    instance.consentStorage = consentStorage;
  }

  public static void injectInAppUpdateSnackbarHelper(HostActivity instance,
      InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }

  public static void injectRxCommandExecutor(HostActivity instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  /**
   * Unlike the other setters, this stores the Lazy wrapper itself. The activity gets the enqueuer
   * by calling get() on that field, and the first such call is when the provider actually runs.
   */
  public static void injectLazyPersistentCommandEnqueuer(HostActivity instance,
      Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer) {
    instance.lazyPersistentCommandEnqueuer = lazyPersistentCommandEnqueuer;
  }

  public static void injectPlayStoreAvailabilityHelper(HostActivity instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectPclHandler(HostActivity instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  public static void injectNavigationDrawerManager(HostActivity instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectEsimTrackerHelper(HostActivity instance,
      EsimTrackerHelper esimTrackerHelper) {
    instance.esimTrackerHelper = esimTrackerHelper;
  }

  public static void injectCustomTabsLauncher(HostActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
