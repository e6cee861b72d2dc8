/*
 * Sets six dependency fields on a LocalPCLWorker that already exists. Each injectMembers call asks
 * every stored provider for one value, in a fixed order: preferences, feature manager,
 * notification channel manager, Play Store availability helper, PCL handler, then tracker. Each
 * value goes to the matching static setter, which assigns the field directly. The setters can also
 * be used one at a time with any instance.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPCLWorker_MembersInjector implements MembersInjector<LocalPCLWorker> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The providers are stored as given and not queried here, so nothing is resolved until
   * injectMembers runs.
   */
  public LocalPCLWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LocalPCLWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    // Arguments are forwarded in the same positional order as the constructor expects.
    return new LocalPCLWorker_MembersInjector(preferencesProvider, featureManagerProvider, notificationChannelManagerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(LocalPCLWorker instance) {
    // The providers are queried on every call, so a provider that returns new objects gives each
    // worker its own. If one get throws, the fields after it in this sequence stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each setter writes straight to a field of LocalPCLWorker, so those fields must stay
   * non-private and reachable from this package.
   */
  public static void injectPreferences(LocalPCLWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(LocalPCLWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectNotificationChannelManager(LocalPCLWorker instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectPlayStoreAvailabilityHelper(LocalPCLWorker instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectPclHandler(LocalPCLWorker instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  public static void injectTracker(LocalPCLWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
