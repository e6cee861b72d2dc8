/*
 * Fills the two @Inject fields of SendDenyDispositionNotificationRestCommand through Dagger's
 * MembersInjector contract. The instance holds one Provider per field. injectMembers asks each
 * provider for a value and hands it to a static setter that writes the field directly, so the
 * target fields must stay non-private and in this package. The static setters can also be called
 * alone to set one field without the other.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDenyDispositionNotificationRestCommand_MembersInjector
    implements MembersInjector<SendDenyDispositionNotificationRestCommand> {
  /**
   * Source for the mail provider client. get() is called again on every injectMembers call, so the
   * binding's Dagger scope decides whether commands share one client.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SendDenyDispositionNotificationRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<SendDenyDispositionNotificationRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SendDenyDispositionNotificationRestCommand_MembersInjector(
        mailProviderClientProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(SendDenyDispositionNotificationRestCommand instance) {
    // The client is set before the communicator provider, but neither setter reads the other
    // field, so nothing depends on this order.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailProviderClient(
      SendDenyDispositionNotificationRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailCommunicatorProvider(
      SendDenyDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
