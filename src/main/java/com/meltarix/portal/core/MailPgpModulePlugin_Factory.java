/*
 * Dagger factory that builds a MailPgpModulePlugin from three dependencies: preferences, an Rx
 * command executor and a mail communicator provider. The constructor only stores the providers.
 * Nothing is resolved until get() runs, which pulls one value from each provider and hands them to
 * newInstance, so every get() call makes a fresh plugin.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPgpModulePlugin_Factory implements Factory<MailPgpModulePlugin> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MailPgpModulePlugin_Factory(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public MailPgpModulePlugin get() {
    // Each call asks every provider again, so whether two plugins share a Preferences or executor
    // object depends on how those providers are scoped, not on this factory.
    return newInstance(preferencesProvider.get(), rxCommandExecutorProvider.get(), mailCommunicatorProvider.get());
  }

  public static MailPgpModulePlugin_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MailPgpModulePlugin_Factory(preferencesProvider, rxCommandExecutorProvider, mailCommunicatorProvider);
  }

  /**
   * Builds the plugin directly from values the caller already holds, with no provider lookups.
   */
  public static MailPgpModulePlugin newInstance(Preferences preferences,
      RxCommandExecutor rxCommandExecutor, MailCommunicatorProvider mailCommunicatorProvider) {
    return new MailPgpModulePlugin(preferences, rxCommandExecutor, mailCommunicatorProvider);
  }
}
