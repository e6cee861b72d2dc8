/*
 * Dagger members injector that fills the package-private mailCommunicatorProvider, preferences and
 * folderRepository fields of RenameFolderRestCommand from their providers. injectMembers resolves
 * each provider once and passes the value to the matching static setter.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameFolderRestCommand_MembersInjector implements MembersInjector<RenameFolderRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public RenameFolderRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  /**
   * Stores the providers only; they are resolved each time injectMembers runs.
   */
  public static MembersInjector<RenameFolderRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new RenameFolderRestCommand_MembersInjector(mailCommunicatorProvider, preferencesProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(RenameFolderRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  public static void injectMailCommunicatorProvider(RenameFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Static setters let a caller set one field directly with a dependency it has already resolved.
   */
  public static void injectPreferences(RenameFolderRestCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFolderRepository(RenameFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
