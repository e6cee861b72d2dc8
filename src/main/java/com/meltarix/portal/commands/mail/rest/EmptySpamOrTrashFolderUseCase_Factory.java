/*
 * Dagger factory that builds EmptySpamOrTrashFolderUseCase from six dependency providers. Each
 * call to get asks every provider for a value and passes the results to the constructor, so the
 * factory itself keeps no instance between calls. create only wraps the providers in a new
 * factory. newInstance calls the constructor directly with objects the caller already has.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptySpamOrTrashFolderUseCase_Factory implements Factory<EmptySpamOrTrashFolderUseCase> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Named without the Provider suffix because the injected type is itself a provider of
   * communicators.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public EmptySpamOrTrashFolderUseCase_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
  }

  @Override
  public EmptySpamOrTrashFolderUseCase get() {
    // Arguments must follow the use case constructor's order, which places the communicator
    // provider before preferences, unlike the field order inside the use case class.
    return new EmptySpamOrTrashFolderUseCase(mailRepositoryProvider.get(), folderRepositoryProvider.get(), mailCommunicatorProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get(), refreshFolderUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers; it does no lookup of its own.
   */
  public static EmptySpamOrTrashFolderUseCase_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    return new EmptySpamOrTrashFolderUseCase_Factory(mailRepositoryProvider, folderRepositoryProvider, mailCommunicatorProvider, preferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold all six objects.
   */
  public static EmptySpamOrTrashFolderUseCase newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, MailCommunicatorProvider mailCommunicatorProvider,
      Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer,
      RefreshFolderUseCase refreshFolderUseCase) {
    return new EmptySpamOrTrashFolderUseCase(mailRepository, folderRepository, mailCommunicatorProvider, preferences, persistentCommandEnqueuer, refreshFolderUseCase);
  }
}
