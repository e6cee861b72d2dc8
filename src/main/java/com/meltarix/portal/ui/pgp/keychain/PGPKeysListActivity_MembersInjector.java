/*
 * Fills the dependency fields of a PGPKeysListActivity from Dagger providers. The constructor and
 * create only store eighteen providers. injectMembers resolves them in a fixed order: fifteen
 * fields declared for the base activity are set through BaseActivity_MembersInjector first, then
 * this activity's five own fields through the static methods below. The Tracker and Preferences
 * providers are each asked twice, once for each field. The Context provider is never called here;
 * it is wrapped in a Lazy that the activity resolves later.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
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
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class PGPKeysListActivity_MembersInjector implements MembersInjector<PGPKeysListActivity> {
  /**
   * Called twice per injection, once for the base-activity field and once for this activity's own
   * field. If the Tracker binding has no scope, the two fields can hold different Tracker objects.
   */
  private final Provider<Tracker> trackerHelperProvider;

  /**
   * Also called twice per injection, in the same way as the Tracker provider, so how the binding
   * is scoped decides whether both fields share one Preferences object.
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

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  /**
   * Not called during injection. It is handed to DoubleCheck.lazy, so the Context is created only
   * when the activity first calls get() on its Lazy.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling any of them. No dependency object is created until
   * injectMembers runs.
   */
  public PGPKeysListActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider,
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
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> contextProvider) {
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
    this.executorServiceProvider = executorServiceProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order. Each call
   * returns a new injector that holds references to the given providers.
   */
  public static MembersInjector<PGPKeysListActivity> create(
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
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
      Provider<ExecutorService> executorServiceProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> contextProvider) {
    return new PGPKeysListActivity_MembersInjector(trackerHelperProvider, preferencesProvider, 
        launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, 
        reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, 
        consentStatusProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, 
        logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, 
        featureManagerProvider, executorServiceProvider, mailComposeStarterProvider, 
        contextProvider);
  }

  /**
   * Each get() is made at this moment, in source order. If a provider throws, the fields assigned
   * before it stay set, and the instance is left partly filled.
   */
  @Override
  public void injectMembers(PGPKeysListActivity instance) {
    // The base-activity fields come first, so by the time the subclass fields are written, every
    // field the base activity uses is already set.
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
    // A second get() for the Tracker. This writes the activity's own trackerHelper field, which is
    // separate from the base-activity field filled by the call above.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    // A second get() for Preferences. It fills this activity's own preferences field in the same
    // way.
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    // DoubleCheck.lazy defers creating the Context until the first get() on the Lazy, then returns
    // that same object on every later call. Its locking stops two threads from creating it twice.
    injectLazyContext(instance, DoubleCheck.lazy(contextProvider));
  }

  /**
   * A plain field write with no null check. Because it is public and static, a caller can set this
   * one field on an activity without building a whole injector.
   */
  public static void injectTrackerHelper(PGPKeysListActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectExecutorService(PGPKeysListActivity instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectPreferences(PGPKeysListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailComposeStarter(PGPKeysListActivity instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  /**
   * Stores the Lazy itself, not a Context. The value is produced only when the activity reads it.
   */
  public static void injectLazyContext(PGPKeysListActivity instance, Lazy<Context> lazyContext) {
    instance.lazyContext = lazyContext;
  }
}
