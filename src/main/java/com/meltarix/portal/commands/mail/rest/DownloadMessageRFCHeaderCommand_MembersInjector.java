/*
 * Sets three fields of DownloadMessageRFCHeaderCommand from Dagger Provider instances: a mail
 * provider client, a mail communicator provider and the preferences. The constructor and create
 * only store the providers. injectMembers calls get() on each one and writes the value straight
 * into the command's fields, which must be reachable from this package. The static per-field
 * methods make a single assignment without needing an injector instance.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are read only during injectMembers, so each injection gets the value the provider
 * gives at that moment.
 */
public final class DownloadMessageRFCHeaderCommand_MembersInjector implements MembersInjector<DownloadMessageRFCHeaderCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadMessageRFCHeaderCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<DownloadMessageRFCHeaderCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DownloadMessageRFCHeaderCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DownloadMessageRFCHeaderCommand instance) {
    // The three assignments are independent; each provider's get() is called once per injection.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailProviderClient(DownloadMessageRFCHeaderCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailCommunicatorProvider(
      DownloadMessageRFCHeaderCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Assigns the preferences field directly, like the other two static setters.
   */
  public static void injectPreferences(DownloadMessageRFCHeaderCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
