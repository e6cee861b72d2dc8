/*
 * Dagger members injector that sets the three package-private dependency fields of
 * MoveMessagesRestCommand. injectMembers resolves the folder repository, mail repository and
 * communicator providers once each and hands the results to the static setters. Those setters can
 * assign the fields directly because they share the command's package.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveMessagesRestCommand_MembersInjector implements MembersInjector<MoveMessagesRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MoveMessagesRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs on a command instance.
   */
  public static MembersInjector<MoveMessagesRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MoveMessagesRestCommand_MembersInjector(folderRepositoryProvider, mailRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(MoveMessagesRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  /**
   * The static setters also serve callers that already hold a dependency and want to set one field
   * alone.
   */
  public static void injectFolderRepository(MoveMessagesRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailRepository(MoveMessagesRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectMailCommunicatorProvider(MoveMessagesRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
