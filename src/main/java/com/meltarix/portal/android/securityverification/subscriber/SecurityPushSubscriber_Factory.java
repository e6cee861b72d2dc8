/*
 * Supplies SecurityPushSubscriber objects to Dagger from four providers: a background
 * CoroutineContext, the module adapter, the push preferences and a Tracker. The providers are
 * stored at construction and only read inside get(), so nothing is resolved until an instance is
 * requested. Every get() resolves all four again and builds a new subscriber. The static create
 * method wraps providers, while newInstance takes ready values and skips the providers entirely.
 */
package com.meltarix.portal.android.securityverification.subscriber;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SecurityPushSubscriber_Factory implements Factory<SecurityPushSubscriber> {
  /**
   * Typed as CoroutineContext, so Dagger looks it up under a different key from the
   * CoroutineDispatcher that the unverified-login fetcher factory asks for.
   */
  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  private final Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  public SecurityPushSubscriber_Factory(
      Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SecurityPushSubscriber get() {
    // Each call asks all four providers again, so a provider that is not scoped gives this
    // subscriber its own fresh dependency rather than one shared with earlier subscribers.
    return newInstance(backgroundDispatcherProvider.get(), securityVerificationModuleAdapterProvider.get(), securityPushPreferencesProvider.get(), trackerProvider.get());
  }

  public static SecurityPushSubscriber_Factory create(
      Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    return new SecurityPushSubscriber_Factory(backgroundDispatcherProvider, securityVerificationModuleAdapterProvider, securityPushPreferencesProvider, trackerProvider);
  }

  public static SecurityPushSubscriber newInstance(CoroutineContext backgroundDispatcher,
      SecurityVerificationModuleAdapter securityVerificationModuleAdapter,
      SecurityPushPreferences securityPushPreferences, Tracker tracker) {
    return new SecurityPushSubscriber(backgroundDispatcher, securityVerificationModuleAdapter, securityPushPreferences, tracker);
  }
}
