/*
 * Fills the five @Inject fields of DeleteFolderRestCommand from stored Dagger Provider instances.
 * The constructor and create only keep the providers. injectMembers calls get() on each one at
 * injection time and passes the result to a static inject method. That method writes the
 * package-private field directly, which is why the injector shares the command's package. The
 * static methods also let a component or a test set a single field without running the others.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteFolderRestCommand_MembersInjector
    implements MembersInjector<DeleteFolderRestCommand> {
  /**
   * One provider per injected field of the command, in the order those fields are declared.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public DeleteFolderRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<DeleteFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new DeleteFolderRestCommand_MembersInjector(
        folderRepositoryProvider,
        contextProvider,
        mailCommunicatorProvider,
        preferencesProvider,
        persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(DeleteFolderRestCommand instance) {
    // get() runs on every injection, so whether commands share an instance depends on how each
    // provider was bound.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    // The command's constructor reads this field right after injection to resolve its account, so
    // it must be set here.
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  public static void injectFolderRepository(
      DeleteFolderRestCommand instance, FolderRepository folderRepository) {
    // Direct field assignment: this only compiles while the field stays non-private and both
    // classes share a package.
    instance.folderRepository = folderRepository;
  }

  public static void injectContext(DeleteFolderRestCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(
      DeleteFolderRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(
      DeleteFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPersistentCommandEnqueuer(
      DeleteFolderRestCommand instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
