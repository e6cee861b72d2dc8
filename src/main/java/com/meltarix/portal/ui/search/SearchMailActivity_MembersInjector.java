/*
 * Fills the injectable fields of an already constructed SearchMailActivity. injectMembers first
 * sets fifteen members of the base activity through the static helpers of
 * BaseActivity_MembersInjector, then the three fields of SearchMailActivity itself: commonTracker,
 * mailModuleTracker and searchActivityViewModelFactory. Seventeen providers feed these eighteen
 * members because one Tracker provider serves both the base tracker helper and commonTracker. The
 * static inject methods assign fields directly, so they can be called on their own with any
 * values.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMailActivity_MembersInjector
    implements MembersInjector<SearchMailActivity> {
  /**
   * Feeds two members, the tracker helper and commonTracker; get is called once for each, so both
   * hold the same object only if the Tracker binding is scoped.
   */
  private final Provider<Tracker> commonTrackerAndTrackerHelperProvider;

  /**
   * Each remaining field stores a Provider, so values are resolved at injection time rather than
   * when the injector is built.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider;

  /**
   * Stores the seventeen providers in the same order create receives them; nothing is resolved
   * until injectMembers runs.
   */
  public SearchMailActivity_MembersInjector(
      Provider<Tracker> commonTrackerAndTrackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider) {
    this.commonTrackerAndTrackerHelperProvider = commonTrackerAndTrackerHelperProvider;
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
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.searchActivityViewModelFactoryProvider = searchActivityViewModelFactoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SearchMailActivity> create(
      Provider<Tracker> commonTrackerAndTrackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider) {
    return new SearchMailActivity_MembersInjector(
        commonTrackerAndTrackerHelperProvider,
        preferencesProvider,
        launcherBadgeProvider,
        payMailManagerProvider,
        billingUserInventoryProvider,
        reachTrackerProvider,
        pinLockManagerProvider,
        crashManagerProvider,
        consentStatusProvider,
        deviceInfoHelperProvider,
        userActionServiceHelperProvider,
        logoutEventManagerProvider,
        configUpdaterProvider,
        forceAppUpdateHelperProvider,
        featureManagerProvider,
        mailModuleTrackerProvider,
        searchActivityViewModelFactoryProvider);
  }

  /**
   * Must run after the activity object exists and before any code reads these fields, which stay
   * null until then. Base members are set first, then the subclass fields, and every provider is
   * queried again on each call, so injecting twice replaces all eighteen values.
   */
  @Override
  public void injectMembers(SearchMailActivity instance) {
    // Tracker helper comes from the shared Tracker provider, which is queried again for
    // commonTracker below.
    BaseActivity_MembersInjector.injectTrackerHelper(instance,
        commonTrackerAndTrackerHelperProvider.get());
    // Each base helper takes the activity and one value, so the base class's fields are set
    // without SearchMailActivity declaring them.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, launcherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        billingUserInventoryProvider.get());
    BaseActivity_MembersInjector.injectReachTracker(instance, reachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, crashManagerProvider.get());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        consentStatusProvider.get());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance,
        logoutEventManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        forceAppUpdateHelperProvider.get());
    // Feature manager is the last base member; every step after it sets a field of
    // SearchMailActivity itself.
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // Second query of the Tracker provider used for the tracker helper above.
    injectCommonTracker(instance, commonTrackerAndTrackerHelperProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectSearchActivityViewModelFactory(instance, searchActivityViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which works only because commonTracker is reachable from this
   * package; making it private would break this injector.
   */
  public static void injectCommonTracker(SearchMailActivity instance, Tracker commonTracker) {
    instance.commonTracker = commonTracker;
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMailModuleTracker(SearchMailActivity instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  /**
   * Assigns the SearchActivityViewModelFactory field; like the other two fields it must stay
   * visible within this package.
   */
  public static void injectSearchActivityViewModelFactory(SearchMailActivity instance,
      SearchActivityViewModelFactory searchActivityViewModelFactory) {
    instance.searchActivityViewModelFactory = searchActivityViewModelFactory;
  }
}
