/*
 * Sets the three @Inject fields of a ChangeFolderExpireDaysRestCommand. injectMembers pulls a
 * FolderRepository, a MailCommunicatorProvider and a Preferences from its providers. It hands each
 * to a static helper that assigns the matching package-visible field. create builds the injector
 * from the three providers. The command calls getAccount on preferences right after its inject
 * call, so that field must be filled before the constructor goes on.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeFolderExpireDaysRestCommand_MembersInjector
    implements MembersInjector<ChangeFolderExpireDaysRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Supplies the provider object, not a communicator. The command asks it for a MailCommunicator
   * by account uuid when doCommand runs.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangeFolderExpireDaysRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeFolderExpireDaysRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangeFolderExpireDaysRestCommand_MembersInjector(
        folderRepositoryProvider, mailCommunicatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeFolderExpireDaysRestCommand instance) {
    // Values are fetched from the providers on every call, and the three writes hit separate
    // fields, so their order is free.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectFolderRepository(
      ChangeFolderExpireDaysRestCommand instance, FolderRepository folderRepository) {
    // A direct field write, possible only while the field stays package-private in this package.
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(
      ChangeFolderExpireDaysRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(
      ChangeFolderExpireDaysRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
