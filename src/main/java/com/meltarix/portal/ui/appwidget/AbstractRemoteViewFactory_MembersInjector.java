/*
 * Sets the three injected fields of an AbstractRemoteViewFactory from Dagger Providers. A value is
 * fetched from each Provider only when injectMembers runs, so the binding's scope decides whether
 * factories share instances. The static setters write the package-private fields directly, which
 * works because this class sits in the same package.
 */
package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractRemoteViewFactory_MembersInjector
    implements MembersInjector<AbstractRemoteViewFactory> {
  /**
   * Providers are held rather than values, so each factory gets a current instance.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  public AbstractRemoteViewFactory_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
  }

  /**
   * Static factory that only passes the three Providers on to the constructor.
   */
  public static MembersInjector<AbstractRemoteViewFactory> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    return new AbstractRemoteViewFactory_MembersInjector(mailProviderClientProvider,
        folderRepositoryProvider, mailTimeFormatterProvider);
  }

  /**
   * Fetches one value from each Provider per instance; no field depends on another, so the order
   * has no effect.
   */
  @Override
  public void injectMembers(AbstractRemoteViewFactory instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance.
   */
  public static void injectMailProviderClient(AbstractRemoteViewFactory instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectFolderRepository(AbstractRemoteViewFactory instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailTimeFormatter(AbstractRemoteViewFactory instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }
}
