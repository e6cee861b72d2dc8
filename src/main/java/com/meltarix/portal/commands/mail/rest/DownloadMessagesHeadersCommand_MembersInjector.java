/*
 * Dagger member injector that fills the three injected fields of DownloadMessagesHeadersCommand:
 * the communicator provider, the folder repository and the crash manager. It keeps one Provider
 * per dependency. injectMembers asks each provider for a value and assigns it through the matching
 * static inject method, which writes the command's field directly. The static methods also let
 * code set a single field without a provider, and create builds the injector from the three
 * providers.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadMessagesHeadersCommand_MembersInjector implements MembersInjector<DownloadMessagesHeadersCommand> {
  /**
   * Named without the Provider suffix because the injected type is itself a provider of
   * communicators; get still yields a MailCommunicatorProvider.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public DownloadMessagesHeadersCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<DownloadMessagesHeadersCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new DownloadMessagesHeadersCommand_MembersInjector(mailCommunicatorProvider, folderRepositoryProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(DownloadMessagesHeadersCommand instance) {
    // Providers are only queried here, at injection time, so each command instance receives
    // whatever its provider hands out at that moment.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectMailCommunicatorProvider(DownloadMessagesHeadersCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // A plain field write, which works only because the command's field is not private and both
    // classes share a package.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectFolderRepository(DownloadMessagesHeadersCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectCrashManager(DownloadMessagesHeadersCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
