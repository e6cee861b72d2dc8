/*
 * Supplies StorageQuotaLocalPclScheduler instances to Dagger. The factory keeps one Provider per
 * constructor argument. Each get call resolves all five providers and passes the results to
 * newInstance, which calls the scheduler's constructor and returns a new scheduler. The creator
 * argument comes from its own Provider like the other four, so the scheduler receives a finished
 * StorageQuotaLocalPclCreator rather than a provider.
 */
package com.meltarix.portal.pcl.local;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageQuotaLocalPclScheduler_Factory
    implements Factory<StorageQuotaLocalPclScheduler> {
  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  /**
   * Despite its name, this field is a Provider of TimeProvider, not the clock itself, and get must
   * be called on it to obtain one.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider;

  public StorageQuotaLocalPclScheduler_Factory(
      Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider) {
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.timeProvider = timeProvider;
    this.storageQuotaLocalPclCreatorProvider = storageQuotaLocalPclCreatorProvider;
  }

  @Override
  public StorageQuotaLocalPclScheduler get() {
    // Every provider is queried once per get call, in the same order as newInstance's parameters,
    // so a provider that builds a new object each time gives this scheduler its own copy.
    return newInstance(
        appContextProvider.get(),
        preferencesProvider.get(),
        pclHandlerProvider.get(),
        timeProvider.get(),
        storageQuotaLocalPclCreatorProvider.get());
  }

  /**
   * create stores the five providers without calling any of them, so a dependency that is not yet
   * ready is only needed when get runs.
   */
  public static StorageQuotaLocalPclScheduler_Factory create(
      Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider) {
    return new StorageQuotaLocalPclScheduler_Factory(
        appContextProvider,
        preferencesProvider,
        pclHandlerProvider,
        timeProvider,
        storageQuotaLocalPclCreatorProvider);
  }

  /**
   * Builds the scheduler directly from already-resolved dependencies, for callers that hold real
   * objects instead of providers.
   */
  public static StorageQuotaLocalPclScheduler newInstance(
      Context appContext,
      Preferences preferences,
      PclHandler pclHandler,
      TimeProvider timeProvider,
      StorageQuotaLocalPclCreator storageQuotaLocalPclCreator) {
    return new StorageQuotaLocalPclScheduler(
        appContext, preferences, pclHandler, timeProvider, storageQuotaLocalPclCreator);
  }
}
