/*
 * Builds ClientEventDataEnricher instances from the module adapter and a TimeProvider, fetching
 * both from their providers at each get() call and handing them to newInstance.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientEventDataEnricher_Factory implements Factory<ClientEventDataEnricher> {
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  public ClientEventDataEnricher_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ClientEventDataEnricher get() {
    // Both providers are queried again on every call, so each enricher is a new object holding
    // whatever adapter and clock the bindings supply at that moment.
    return newInstance(moduleAdapterProvider.get(), timeProvider.get());
  }

  public static ClientEventDataEnricher_Factory create(
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider) {
    return new ClientEventDataEnricher_Factory(moduleAdapterProvider, timeProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static ClientEventDataEnricher newInstance(Tracking2ModuleAdapter moduleAdapter,
      TimeProvider timeProvider) {
    return new ClientEventDataEnricher(moduleAdapter, timeProvider);
  }
}
