/*
 * Dagger factory for AccountRemover. It pulls the I/O coroutine dispatcher from its provider on
 * each get and builds a new remover with it.
 */
package com.meltarix.portal.cleaning;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountRemover_Factory implements Factory<AccountRemover> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AccountRemover_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountRemover get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static AccountRemover_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AccountRemover_Factory(ioDispatcherProvider);
  }

  /**
   * Constructs directly from a dispatcher, skipping the provider, and never reuses an earlier
   * instance.
   */
  public static AccountRemover newInstance(CoroutineDispatcher ioDispatcher) {
    return new AccountRemover(ioDispatcher);
  }
}
