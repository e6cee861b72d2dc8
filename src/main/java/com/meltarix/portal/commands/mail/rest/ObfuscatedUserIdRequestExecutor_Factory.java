package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObfuscatedUserIdRequestExecutor_Factory implements Factory<ObfuscatedUserIdRequestExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public ObfuscatedUserIdRequestExecutor_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ObfuscatedUserIdRequestExecutor get() {
    // No caching: each get() resolves the communicator provider and then preferences, and
    // constructs a new executor.
    return newInstance(mailCommunicatorProvider.get(), preferencesProvider.get());
  }

  /**
   * Wraps the providers for later use; create does not resolve them.
   */
  public static ObfuscatedUserIdRequestExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ObfuscatedUserIdRequestExecutor_Factory(mailCommunicatorProvider, preferencesProvider);
  }

  /**
   * Direct construction path, also used by get(), that takes the two dependencies already
   * resolved.
   */
  public static ObfuscatedUserIdRequestExecutor newInstance(
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences) {
    return new ObfuscatedUserIdRequestExecutor(mailCommunicatorProvider, preferences);
  }
}
