/*
 * Fills the eleven @Inject fields of an OnAppUpdatedReceiver from Dagger providers. The
 * constructor and create store the providers. injectMembers calls get() on each and passes the
 * value to a static inject method that assigns one field. OnAppUpdatedReceiver.onReceive triggers
 * this through the application component whenever its mailProviderClient is still null. Until that
 * happens, every step that reads one of these fields would hit null.
 */
package com.meltarix.portal.receiver;

import android.content.Context;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnAppUpdatedReceiver_MembersInjector implements MembersInjector<OnAppUpdatedReceiver> {
  /**
   * One provider per injected field of the receiver, held for the injector's lifetime and asked
   * again on every injectMembers call.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * The parameter order must match the order used by create and by whatever builds this injector,
   * since several parameters have types that could be confused if passed in the wrong place.
   */
  public OnAppUpdatedReceiver_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.onboardingWizardConfigProvider = onboardingWizardConfigProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the injector as its
   * MembersInjector interface.
   */
  public static MembersInjector<OnAppUpdatedReceiver> create(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new OnAppUpdatedReceiver_MembersInjector(mailProviderClientProvider, contextProvider, preferencesProvider, trackerProvider, pushManagerProvider, onboardingWizardConfigProvider, playStoreAvailabilityHelperProvider, configUpdaterProvider, outboxSyncWorkerEnqueuerProvider, securityPushSubscriberProvider, accountCapabilitiesProvider);
  }

  @Override
  public void injectMembers(OnAppUpdatedReceiver instance) {
    // mailProviderClient is set first, before the other fields. If a later provider throws, the
    // receiver still counts as injected on its next check even though some fields remain null.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectOnboardingWizardConfig(instance, onboardingWizardConfigProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectOutboxSyncWorkerEnqueuer(instance, outboxSyncWorkerEnqueuerProvider.get());
    injectSecurityPushSubscriber(instance, securityPushSubscriberProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  public static void injectMailProviderClient(OnAppUpdatedReceiver instance,
      MailProviderClient mailProviderClient) {
    // This is the field onReceive checks for null to decide whether to run injection.
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectContext(OnAppUpdatedReceiver instance, Context context) {
    // Sets the receiver's context field. The steps in onReceive use this field, not the Context
    // passed to onReceive, to reach SharedPreferences and the files directory.
    instance.context = context;
  }

  public static void injectPreferences(OnAppUpdatedReceiver instance, Preferences preferences) {
    // The receiver's account loops, including the one in restartPusher on its own thread, all read
    // accounts through this single instance.
    instance.preferences = preferences;
  }

  public static void injectTracker(OnAppUpdatedReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPushManager(OnAppUpdatedReceiver instance, PushManager pushManager) {
    // pushManager is used only from the thread that restartPusher runs on.
    instance.pushManager = pushManager;
  }

  public static void injectOnboardingWizardConfig(OnAppUpdatedReceiver instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig) {
    instance.onboardingWizardConfig = onboardingWizardConfig;
  }

  public static void injectPlayStoreAvailabilityHelper(OnAppUpdatedReceiver instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    // The receiver uses this object both to show the Play Store notification and to pick the poll
    // interval.
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectConfigUpdater(OnAppUpdatedReceiver instance,
      ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  public static void injectOutboxSyncWorkerEnqueuer(OnAppUpdatedReceiver instance,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    // The receiver calls enqueue on it once per account on every update.
    instance.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
  }

  public static void injectSecurityPushSubscriber(OnAppUpdatedReceiver instance,
      SecurityPushSubscriber securityPushSubscriber) {
    // Used only inside restartPusher, for accounts that use push.
    instance.securityPushSubscriber = securityPushSubscriber;
  }

  public static void injectAccountCapabilities(OnAppUpdatedReceiver instance,
      AccountCapabilities accountCapabilities) {
    // Queried in restartPusher to decide whether an account gets a security push subscription.
    instance.accountCapabilities = accountCapabilities;
  }
}
