/*
 * Sets the four @Inject fields of an AddFolderRestCommand. injectMembers takes a FolderRepository,
 * a MailCommunicatorProvider, a Preferences and a PersistentCommandEnqueuer from its providers. It
 * passes each to a static helper that writes the command's package-visible field directly. The
 * helpers can also be called alone with a value the caller already holds, and create builds the
 * injector from the four providers. The command reads preferences right after its own inject call,
 * so these fields must be set by then.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFolderRestCommand_MembersInjector implements MembersInjector<AddFolderRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * This provider yields a MailCommunicatorProvider, not a communicator. The command asks that
   * object for a MailCommunicator per account uuid only when it runs.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public AddFolderRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<AddFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new AddFolderRestCommand_MembersInjector(
        folderRepositoryProvider,
        mailCommunicatorProvider,
        preferencesProvider,
        persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(AddFolderRestCommand instance) {
    // Each call fetches fresh values from the providers. The four assignments touch separate
    // fields, so their order does not matter.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  public static void injectFolderRepository(
      AddFolderRestCommand instance, FolderRepository folderRepository) {
    // Writing the field directly works only because it is package-private and this class shares
    // its package; making the field private would break this assignment.
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(
      AddFolderRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(AddFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPersistentCommandEnqueuer(
      AddFolderRestCommand instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
