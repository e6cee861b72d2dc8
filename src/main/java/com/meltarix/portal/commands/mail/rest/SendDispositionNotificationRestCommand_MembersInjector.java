/*
 * Sets the two @Inject fields of SendDispositionNotificationRestCommand, whose constructor
 * requests injection from the application component before assigning its own fields. Each provider
 * is queried once per injectMembers call, and its value is written straight into the target's
 * package-visible field through a static setter. The setters also work alone, so a single
 * dependency can be swapped without touching the other.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDispositionNotificationRestCommand_MembersInjector
    implements MembersInjector<SendDispositionNotificationRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SendDispositionNotificationRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<SendDispositionNotificationRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SendDispositionNotificationRestCommand_MembersInjector(
        mailProviderClientProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(SendDispositionNotificationRestCommand instance) {
    // After this returns, doCommand can use both fields. The client is set first, though neither
    // setter depends on the other.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailProviderClient(
      SendDispositionNotificationRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailCommunicatorProvider(
      SendDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
