/*
 * Fills the dependency fields of an existing GeneralSettingsActivity from a fixed set of Provider
 * objects. The providers are passed to the constructor or to create and stored unchanged. They are
 * only asked for values when injectMembers runs, so each injection pulls fresh results from every
 * provider. injectMembers first sets the fields handled by BaseActivity_MembersInjector, then the
 * activity's own fields through the static setters declared below. The tracker provider is shared
 * by both groups and is read twice per injection.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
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

/**
 * Implements Dagger's MembersInjector contract: one injectMembers call sets every listed field on
 * an activity that already exists, rather than constructing it. The providers are its only state,
 * so one injector can serve many activities.
 */
public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
  /**
   * Feeds two different fields: the tracker helper set through the base injector, and this
   * activity's own tracker. get() is called once for each, so whether both fields hold the same
   * object depends on how the provider's binding is scoped.
   */
  private final Provider<Tracker> trackerAndTrackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Holds a Provider of a ConsentStatusProvider, not the status provider itself. The value is
   * obtained with get() during injection, like every other field here.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<JobsModule> jobsModuleProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  private final Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider;

  private final Provider<BadgesModule> badgesModuleProvider;

  private final Provider<OneInboxModule> oneInboxModuleProvider;

  private final Provider<RatingTypeModule> ratingTypeModuleProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private final Provider<LoginWizardModule> loginWizardModuleProvider;

  private final Provider<Tracking2Module> tracking2ModuleProvider;

  private final Provider<OtherModule> otherModuleProvider;

  /**
   * Stores the twenty-five providers without calling any of them, so building the injector cannot
   * fail because of a dependency. Arguments are matched by position, and create passes them in
   * this same order. Swapping two providers of different types fails to compile, but both
   * parameter lists must change together whenever a dependency is added.
   */
  public GeneralSettingsActivity_MembersInjector(
      Provider<Tracker> trackerAndTrackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<JobsModule> jobsModuleProvider,
      Provider<AdvertisementModule> advertisementModuleProvider,
      Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider,
      Provider<BadgesModule> badgesModuleProvider, Provider<OneInboxModule> oneInboxModuleProvider,
      Provider<RatingTypeModule> ratingTypeModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<LoginWizardModule> loginWizardModuleProvider,
      Provider<Tracking2Module> tracking2ModuleProvider, Provider<OtherModule> otherModuleProvider) {
    this.trackerAndTrackerHelperProvider = trackerAndTrackerHelperProvider;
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
    this.jobsModuleProvider = jobsModuleProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
    this.swipe2UpsellModuleProvider = swipe2UpsellModuleProvider;
    this.badgesModuleProvider = badgesModuleProvider;
    this.oneInboxModuleProvider = oneInboxModuleProvider;
    this.ratingTypeModuleProvider = ratingTypeModuleProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.loginWizardModuleProvider = loginWizardModuleProvider;
    this.tracking2ModuleProvider = tracking2ModuleProvider;
    this.otherModuleProvider = otherModuleProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list. Each call returns a new,
   * independent injector typed as the MembersInjector interface, so callers do not depend on this
   * concrete class.
   */
  public static MembersInjector<GeneralSettingsActivity> create(
      Provider<Tracker> trackerAndTrackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<JobsModule> jobsModuleProvider,
      Provider<AdvertisementModule> advertisementModuleProvider,
      Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider,
      Provider<BadgesModule> badgesModuleProvider, Provider<OneInboxModule> oneInboxModuleProvider,
      Provider<RatingTypeModule> ratingTypeModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<LoginWizardModule> loginWizardModuleProvider,
      Provider<Tracking2Module> tracking2ModuleProvider, Provider<OtherModule> otherModuleProvider) {
    return new GeneralSettingsActivity_MembersInjector(trackerAndTrackerHelperProvider, preferencesProvider, launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, consentStatusProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, featureManagerProvider, jobsModuleProvider, advertisementModuleProvider, swipe2UpsellModuleProvider, badgesModuleProvider, oneInboxModuleProvider, ratingTypeModuleProvider, appSettingsModuleProvider, loginWizardModuleProvider, tracking2ModuleProvider, otherModuleProvider);
  }

  /**
   * Every get() call happens here, once per field per injection. Injecting the same activity twice
   * asks all providers again and overwrites the fields. If a provider throws, injection stops
   * midway and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(GeneralSettingsActivity instance) {
    // The first fifteen assignments go through BaseActivity_MembersInjector's static setters,
    // which accept this activity as their target. The class-specific fields are set only after
    // them.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, trackerAndTrackerHelperProvider.get());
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
    // Second read of the shared tracker provider, this time for the activity's own tracker field.
    // The first read, at the top of the method, filled the tracker helper through the base
    // injector.
    injectTracker(instance, trackerAndTrackerHelperProvider.get());
    // Each of the remaining ten setters takes one module from its own provider. Each writes one
    // distinct field, so their order among themselves carries no dependency in this class.
    injectJobsModule(instance, jobsModuleProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
    injectSwipe2UpsellModule(instance, swipe2UpsellModuleProvider.get());
    injectBadgesModule(instance, badgesModuleProvider.get());
    injectOneInboxModule(instance, oneInboxModuleProvider.get());
    injectRatingTypeModule(instance, ratingTypeModuleProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
    injectLoginWizardModule(instance, loginWizardModuleProvider.get());
    injectTracking2Module(instance, tracking2ModuleProvider.get());
    injectOtherModule(instance, otherModuleProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so passing null leaves the
   * field null. The direct write requires the target field to be at least package-visible, which
   * works because the activity is in this package. Being public and static, a setter can also be
   * called on its own to set a single field without running the full injection.
   */
  public static void injectTracker(GeneralSettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes only jobsModule and leaves everything else on the activity untouched; a later call
   * replaces the earlier value.
   */
  public static void injectJobsModule(GeneralSettingsActivity instance, JobsModule jobsModule) {
    instance.jobsModule = jobsModule;
  }

  public static void injectAdvertisementModule(GeneralSettingsActivity instance,
      AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }

  public static void injectSwipe2UpsellModule(GeneralSettingsActivity instance,
      Swipe2UpsellModule swipe2UpsellModule) {
    instance.swipe2UpsellModule = swipe2UpsellModule;
  }

  /**
   * A plain field write like the other module setters. Calling it after the activity has already
   * used badgesModule does not update anything that was derived from the old value.
   */
  public static void injectBadgesModule(GeneralSettingsActivity instance, BadgesModule badgesModule) {
    instance.badgesModule = badgesModule;
  }

  public static void injectOneInboxModule(GeneralSettingsActivity instance,
      OneInboxModule oneInboxModule) {
    instance.oneInboxModule = oneInboxModule;
  }

  public static void injectRatingTypeModule(GeneralSettingsActivity instance,
      RatingTypeModule ratingTypeModule) {
    instance.ratingTypeModule = ratingTypeModule;
  }

  public static void injectAppSettingsModule(GeneralSettingsActivity instance,
      AppSettingsModule appSettingsModule) {
    // appSettingsModule is stored exactly as given. Nothing here calls into it, so any setup it
    // needs must be done before its provider returns it.
    instance.appSettingsModule = appSettingsModule;
  }

  public static void injectLoginWizardModule(GeneralSettingsActivity instance,
      LoginWizardModule loginWizardModule) {
    instance.loginWizardModule = loginWizardModule;
  }

  public static void injectTracking2Module(GeneralSettingsActivity instance,
      Tracking2Module tracking2Module) {
    instance.tracking2Module = tracking2Module;
  }

  /**
   * Last setter called by injectMembers; once it returns, every injected field of the activity has
   * been set.
   */
  public static void injectOtherModule(GeneralSettingsActivity instance, OtherModule otherModule) {
    instance.otherModule = otherModule;
  }
}
