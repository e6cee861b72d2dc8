/*
 * Sets the two @Inject fields of DeleteMessagesCommand, the mail repository and the communicator
 * provider. injectMembers calls get() on each stored provider and assigns the results through
 * static inject methods. Those methods write the package-private fields directly and can also be
 * called one at a time.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteMessagesCommand_MembersInjector
    implements MembersInjector<DeleteMessagesCommand> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DeleteMessagesCommand_MembersInjector(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<DeleteMessagesCommand> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DeleteMessagesCommand_MembersInjector(mailRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(DeleteMessagesCommand instance) {
    // The command's constructor injects before it checks its uid list, so both fields are set even
    // when construction then throws.
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailRepository(
      DeleteMessagesCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectMailCommunicatorProvider(
      DeleteMessagesCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
