/*
 * Supplies MailSettingsRepository instances from four Dagger providers. The mail communicator
 * provider is wrapped in a Lazy, while the application context, preferences and time provider are
 * resolved at once on each get call. The static create and newInstance methods let callers either
 * hold a factory built from providers or construct the repository directly from resolved values.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSettingsRepository_Factory implements Factory<MailSettingsRepository> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  public MailSettingsRepository_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public MailSettingsRepository get() {
    // Each call yields a new repository with its own Lazy; within one repository the communicator
    // provider is asked once, on first read, and its result cached, whereas the other three values
    // are fetched now and passed in the order communicator, context, preferences, time.
    return newInstance(DoubleCheck.lazy(mailCommunicatorProvider), appContextProvider.get(), preferencesProvider.get(), timeProvider.get());
  }

  public static MailSettingsRepository_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    return new MailSettingsRepository_Factory(mailCommunicatorProvider, appContextProvider, preferencesProvider, timeProvider);
  }

  public static MailSettingsRepository newInstance(
      Lazy<MailCommunicatorProvider> mailCommunicatorProvider, Context appContext,
      Preferences preferences, TimeProvider timeProvider) {
    // Performs no checks: null arguments reach the repository constructor unchanged.
    return new MailSettingsRepository(mailCommunicatorProvider, appContext, preferences, timeProvider);
  }
}
