package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating CommandFactory from its three providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommandFactory_Factory implements Factory<CommandFactory> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public CommandFactory_Factory(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public CommandFactory get() {
    // Each get() builds a new CommandFactory with its own empty download caches, so sharing needs
    // a scoped binding.
    return new CommandFactory(mailProviderClientProvider.get(), preferencesProvider.get(), rxCommandExecutorProvider.get());
  }

  public static CommandFactory_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new CommandFactory_Factory(mailProviderClientProvider, preferencesProvider, rxCommandExecutorProvider);
  }

  // Builds directly from the given objects without any provider.
  public static CommandFactory newInstance(MailProviderClient mailProviderClient,
      Preferences preferences, RxCommandExecutor rxCommandExecutor) {
    return new CommandFactory(mailProviderClient, preferences, rxCommandExecutor);
  }
}
