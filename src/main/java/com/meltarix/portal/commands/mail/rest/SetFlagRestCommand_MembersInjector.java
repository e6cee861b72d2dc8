/*
 * Injects the MailCommunicatorProvider and MailRepository fields of SetFlagRestCommand, whose
 * constructor asks for injection through the application component. injectMembers fetches a value
 * from each stored Provider and passes it to a static setter that assigns the package-visible
 * field, and the setters can also be used on their own. Both fields must be set before doCommand
 * runs, because it uses the communicator provider first and the repository only for 404 results.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetFlagRestCommand_MembersInjector implements MembersInjector<SetFlagRestCommand> {

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public SetFlagRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  public static MembersInjector<SetFlagRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new SetFlagRestCommand_MembersInjector(mailCommunicatorProvider, mailRepositoryProvider);
  }

  @Override
  public void injectMembers(SetFlagRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  public static void injectMailCommunicatorProvider(
      SetFlagRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectMailRepository(
      SetFlagRestCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
