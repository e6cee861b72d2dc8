/*
 * Builds MailListActionProvider objects for Dagger from six providers: a click executor, a delete
 * handler, a map from Integer keys to MailListConnector values, the mail and folder repositories,
 * and a crash manager. The constructor or create stores the providers; get() asks each one once,
 * in that fixed order, and newInstance passes the results to the constructor. The delete handler
 * it asks for is the type that MailsDeleteActionHandler_Factory builds.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MailListActionProvider_Factory implements Factory<MailListActionProvider> {
  private final Provider<MailListClickExecutor> mailListItemClickExecutorProvider;

  private final Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

  /**
   * The whole map comes from a single provider call per get(); this factory neither reads nor
   * copies its entries, so an empty map reaches the constructor as it is.
   */
  private final Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public MailListActionProvider_Factory(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailListItemClickExecutorProvider = mailListItemClickExecutorProvider;
    this.mailsDeleteActionHandlerProvider = mailsDeleteActionHandlerProvider;
    this.specialMailListConnectorsProvider = specialMailListConnectorsProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailListActionProvider get() {
    // Provider calls run left to right, so side effects or failures in one provider happen before
    // the later ones are asked, and a throw in any of them means no MailListActionProvider is
    // built. Each successful call builds a new object.
    return newInstance(mailListItemClickExecutorProvider.get(), mailsDeleteActionHandlerProvider.get(), specialMailListConnectorsProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get(), crashManagerProvider.get());
  }

  /**
   * Same result as calling the constructor, offered as a static entry point like the other
   * factories in this package.
   */
  public static MailListActionProvider_Factory create(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailListActionProvider_Factory(mailListItemClickExecutorProvider, mailsDeleteActionHandlerProvider, specialMailListConnectorsProvider, mailRepositoryProvider, folderRepositoryProvider, crashManagerProvider);
  }

  /**
   * All six parameter types differ, so a call with the arguments out of order fails to compile;
   * the values are passed on without null checks.
   */
  public static MailListActionProvider newInstance(
      MailListClickExecutor mailListItemClickExecutor,
      MailsDeleteActionHandler mailsDeleteActionHandler,
      Map<Integer, MailListConnector> specialMailListConnectors,
      MailRepository mailRepository, FolderRepository folderRepository,
      CrashManager crashManager) {
    return new MailListActionProvider(mailListItemClickExecutor, mailsDeleteActionHandler, specialMailListConnectors, mailRepository, folderRepository, crashManager);
  }
}
