/*
 * Supplies ActivityScreenTimeTracker instances built from six dependencies taken from injected
 * providers. get() resolves five of them at once. It passes the Tracker as a Lazy, so the Tracker
 * is created only when the screen-time tracker first uses it. The static create() wraps providers
 * into a factory. The static newInstance() builds a tracker directly from resolved values, and
 * get() delegates to it.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.util.TimeTracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityScreenTimeTracker_Factory implements Factory<ActivityScreenTimeTracker> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailAppMonProxy> appMonProvider;

  /**
   * Supplies the ConsentStatusProvider that reaches the constructor as its consentStorage
   * argument.
   */
  private final Provider<ConsentStatusProvider> consentStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActivityScreenTimeTracker_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<MailAppMonProxy> appMonProvider,
      Provider<ConsentStatusProvider> consentStorageProvider,
      Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.appMonProvider = appMonProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActivityScreenTimeTracker get() {
    // Providers are queried from left to right in the constructor's parameter order. Each get()
    // asks every provider again, so unscoped bindings give each tracker fresh dependencies, while
    // the Tracker stays deferred behind DoubleCheck.lazy.
    return newInstance(featureManagerProvider.get(), timeTrackerProvider.get(), DoubleCheck.lazy(trackerProvider), appMonProvider.get(), consentStorageProvider.get(), preferencesProvider.get());
  }

  public static ActivityScreenTimeTracker_Factory create(
      Provider<FeatureManager> featureManagerProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> appMonProvider,
      Provider<ConsentStatusProvider> consentStorageProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActivityScreenTimeTracker_Factory(featureManagerProvider, timeTrackerProvider, trackerProvider, appMonProvider, consentStorageProvider, preferencesProvider);
  }

  /**
   * Called by get() and usable by callers that already hold resolved dependencies. The third
   * argument must be a Lazy<Tracker>, for example DoubleCheck.lazy(provider), not a resolved
   * Tracker.
   */
  public static ActivityScreenTimeTracker newInstance(FeatureManager featureManager,
      TimeTracker timeTracker, Lazy<Tracker> tracker, MailAppMonProxy appMon,
      ConsentStatusProvider consentStorage, Preferences preferences) {
    return new ActivityScreenTimeTracker(featureManager, timeTracker, tracker, appMon, consentStorage, preferences);
  }
}
