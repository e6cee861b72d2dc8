/*
 * Assembles a MailBodyDownloader from five dependencies: the mail provider client, the command
 * executor, the command factory, the connectivity wrapper and the mail repository. create() stores
 * one provider for each of them. get() resolves all five again on every call and delegates to
 * newInstance. newInstance calls MailBodyDownloader's package-private constructor, which this
 * class can reach because it declares the same package.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailBodyDownloader_Factory implements Factory<MailBodyDownloader> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MailBodyDownloader_Factory(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    // The providers are only stored here; nothing is resolved until get() is called.
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailBodyDownloader get() {
    // No instance is cached, so each get() returns a new MailBodyDownloader built from whatever
    // the five providers return at that moment.
    return newInstance(
        mailProviderClientProvider.get(),
        rxCommandExecutorProvider.get(),
        commandFactoryProvider.get(),
        connectivityManagerWrapperProvider.get(),
        mailRepositoryProvider.get());
  }

  public static MailBodyDownloader_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailBodyDownloader_Factory(
        mailProviderClientProvider,
        rxCommandExecutorProvider,
        commandFactoryProvider,
        connectivityManagerWrapperProvider,
        mailRepositoryProvider);
  }

  public static MailBodyDownloader newInstance(
      MailProviderClient mailProviderClient,
      RxCommandExecutor rxCommandExecutor,
      CommandFactory commandFactory,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MailRepository mailRepository) {
    // The positional order must match the MailBodyDownloader constructor exactly: provider client,
    // executor, command factory, connectivity wrapper, then repository.
    return new MailBodyDownloader(
        mailProviderClient,
        rxCommandExecutor,
        commandFactory,
        connectivityManagerWrapper,
        mailRepository);
  }
}
