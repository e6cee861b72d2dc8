/*
 * Builds LoadMoreMailsCommand objects for Dagger. It keeps one Provider for each constructor
 * dependency, and on every get() it pulls a Preferences, a FolderRepository and a MailSyncer from
 * them and passes them to the command's constructor through newInstance. The static create wraps
 * the three providers into a factory. The static newInstance lets code that already holds the
 * dependencies build a command directly.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMoreMailsCommand_Factory implements Factory<LoadMoreMailsCommand> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  public LoadMoreMailsCommand_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailSyncer> mailSyncerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public LoadMoreMailsCommand get() {
    // Every call asks all three providers again, so whether commands share these objects depends
    // on how each provider is scoped. The argument order must match the LoadMoreMailsCommand
    // constructor.
    return newInstance(
        preferencesProvider.get(), folderRepositoryProvider.get(), mailSyncerProvider.get());
  }

  public static LoadMoreMailsCommand_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailSyncer> mailSyncerProvider) {
    return new LoadMoreMailsCommand_Factory(
        preferencesProvider, folderRepositoryProvider, mailSyncerProvider);
  }

  public static LoadMoreMailsCommand newInstance(
      Preferences preferences, FolderRepository folderRepository, MailSyncer mailSyncer) {
    return new LoadMoreMailsCommand(preferences, folderRepository, mailSyncer);
  }
}
