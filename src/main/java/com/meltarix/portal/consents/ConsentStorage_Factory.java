/*
 * Builds ConsentStorage objects from preferences, Google consent storage, a reach tracker, the
 * mail application and Traco user consent storage. The constructor or create() stores the
 * providers. Each get() resolves four of them at once, hands the reach tracker over as a lazy
 * handle, then delegates to newInstance().
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStorage_Factory implements Factory<ConsentStorage> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  /**
   * Unlike the other providers, this one is not called in get(). It is wrapped so the tracker is
   * fetched only when ConsentStorage first asks for it.
   */
  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStorage_Factory(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStorage get() {
    // DoubleCheck.lazy returns a Lazy that calls reachTrackerProvider at most once, on its first
    // get(), and caches that result under locking. Building a ConsentStorage therefore never
    // forces a ReachTracker to be created.
    return newInstance(preferencesProvider.get(), googleConsentStorageProvider.get(), DoubleCheck.lazy(reachTrackerProvider), mailApplicationProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStorage_Factory create(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStorage_Factory(preferencesProvider, googleConsentStorageProvider, reachTrackerProvider, mailApplicationProvider, tracoUserConsentStorageProvider);
  }

  /**
   * Takes the tracker as Lazy<ReachTracker>, so callers building an instance directly must supply
   * a Lazy rather than a tracker.
   */
  public static ConsentStorage newInstance(Preferences preferences,
      GoogleConsentStorage googleConsentStorage, Lazy<ReachTracker> reachTracker,
      MailApplication mailApplication, TracoUserConsentStorage tracoUserConsentStorage) {
    return new ConsentStorage(preferences, googleConsentStorage, reachTracker, mailApplication, tracoUserConsentStorage);
  }
}
