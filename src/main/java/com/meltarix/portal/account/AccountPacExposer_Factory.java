/*
 * Supplies AccountPacExposer objects to Dagger, built from a MailCommunicatorProvider and a
 * CoroutineDispatcher. The factory holds one Provider for each dependency, and get() resolves both
 * and hands them to newInstance, which calls the constructor with them in that order.
 */
package com.meltarix.portal.account;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountPacExposer_Factory implements Factory<AccountPacExposer> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountPacExposer_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountPacExposer get() {
    // Both providers are read on every call, so each result is a new AccountPacExposer with
    // freshly resolved dependencies.
    return newInstance(mailCommunicatorProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AccountPacExposer_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountPacExposer_Factory(mailCommunicatorProvider, backgroundDispatcherProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static AccountPacExposer newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      CoroutineDispatcher backgroundDispatcher) {
    return new AccountPacExposer(mailCommunicatorProvider, backgroundDispatcher);
  }
}
