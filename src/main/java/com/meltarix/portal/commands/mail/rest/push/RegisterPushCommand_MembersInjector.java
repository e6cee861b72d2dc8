/*
 * Fills RegisterPushCommand's two @Inject fields from javax.inject providers. create and the
 * constructor only store the providers, and get() is not called until injectMembers runs.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPushCommand_MembersInjector implements MembersInjector<RegisterPushCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public RegisterPushCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<RegisterPushCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new RegisterPushCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(RegisterPushCommand instance) {
    // get() is called on each provider for every instance injected, so whether two commands share
    // a repository or communicator provider depends on how those providers are scoped.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  /**
   * The static helpers write the fields directly, which is why RegisterPushCommand keeps them
   * package-visible rather than private.
   */
  public static void injectFolderRepository(RegisterPushCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(RegisterPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
