/*
 * Supplies OttJumpUrlProvider objects to the Dagger graph, built from an AccountOttProvider and a
 * background CoroutineDispatcher. create wraps the two providers once, get resolves them on each
 * call, and newInstance runs the constructor. Any number of OttJumpUrlProvider objects made here
 * each get whatever AccountOttProvider the injected provider returns.
 */
package com.meltarix.portal.account.ottjump;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OttJumpUrlProvider_Factory implements Factory<OttJumpUrlProvider> {
  private final Provider<AccountOttProvider> accountOttProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public OttJumpUrlProvider_Factory(Provider<AccountOttProvider> accountOttProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.accountOttProvider = accountOttProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public OttJumpUrlProvider get() {
    // No caching happens here: each call builds a new OttJumpUrlProvider from freshly resolved
    // dependencies.
    return newInstance(accountOttProvider.get(), backgroundDispatcherProvider.get());
  }

  public static OttJumpUrlProvider_Factory create(
      Provider<AccountOttProvider> accountOttProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new OttJumpUrlProvider_Factory(accountOttProvider, backgroundDispatcherProvider);
  }

  /**
   * Argument order matches the constructor: account provider first, then dispatcher.
   */
  public static OttJumpUrlProvider newInstance(AccountOttProvider accountOttProvider,
      CoroutineDispatcher backgroundDispatcher) {
    return new OttJumpUrlProvider(accountOttProvider, backgroundDispatcher);
  }
}
