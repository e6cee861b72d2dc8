/*
 * Produces UnverifiedLoginObligationFetcher objects from the module adapter and a background
 * CoroutineDispatcher. get() resolves both providers and delegates to newInstance, which calls the
 * constructor with the adapter first and the dispatcher second, giving a new fetcher per call.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnverifiedLoginObligationFetcher_Factory implements Factory<UnverifiedLoginObligationFetcher> {
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  /**
   * Requested as CoroutineDispatcher, a different key from the CoroutineContext that the push
   * subscriber factory requests, so the two need separate bindings even if they hand out the same
   * dispatcher.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public UnverifiedLoginObligationFetcher_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public UnverifiedLoginObligationFetcher get() {
    return newInstance(moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static UnverifiedLoginObligationFetcher_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new UnverifiedLoginObligationFetcher_Factory(moduleAdapterProvider, backgroundDispatcherProvider);
  }

  public static UnverifiedLoginObligationFetcher newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, CoroutineDispatcher backgroundDispatcher) {
    return new UnverifiedLoginObligationFetcher(moduleAdapter, backgroundDispatcher);
  }
}
