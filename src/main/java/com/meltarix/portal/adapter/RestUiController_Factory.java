/*
 * Dagger factory that assembles a RestUiController from seven injected dependencies. The Providers
 * are stored at construction and resolved only when get() runs, so each get() call builds a new
 * controller from whatever the providers return at that moment. Five dependencies are resolved
 * eagerly. The folder-management repo and the mail database are wrapped in DoubleCheck.lazy, so
 * the controller receives Lazy handles and those two providers are not touched until the
 * controller asks for them. newInstance() offers the same construction for callers that already
 * hold the resolved values.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestUiController_Factory implements Factory<RestUiController> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  /**
   * This provider and the mail database provider are only ever wrapped lazily in get(), never
   * resolved eagerly.
   */
  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<FolderToRestFolderResponseConverter>
      folderToRestFolderResponseConverterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public RestUiController_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.folderToRestFolderResponseConverterProvider = folderToRestFolderResponseConverterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  /**
   * Argument order must match the RestUiController constructor exactly. DoubleCheck.lazy keeps the
   * first value fetched from each wrapped provider, so repeated Lazy.get() calls inside one
   * controller return the same instance.
   */
  @Override
  public RestUiController get() {
    return new RestUiController(
        folderRepositoryProvider.get(),
        mailApplicationProvider.get(),
        folderListPersisterProvider.get(),
        DoubleCheck.lazy(folderManagementRepoProvider),
        DoubleCheck.lazy(mailDatabaseProvider),
        folderToRestFolderResponseConverterProvider.get(),
        mailRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and resolves nothing, so no dependency is
   * created until get() is called.
   */
  public static RestUiController_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new RestUiController_Factory(
        folderRepositoryProvider,
        mailApplicationProvider,
        folderListPersisterProvider,
        folderManagementRepoProvider,
        mailDatabaseProvider,
        folderToRestFolderResponseConverterProvider,
        mailRepositoryProvider);
  }

  /**
   * Builds the controller directly from already resolved values. The two Lazy parameters are
   * passed through as given, so the caller decides how they are memoised.
   */
  public static RestUiController newInstance(
      FolderRepository folderRepository,
      MailApplication mailApplication,
      FolderListPersister folderListPersister,
      Lazy<FolderManagementRepo> folderManagementRepo,
      Lazy<MailDatabase> mailDatabase,
      FolderToRestFolderResponseConverter folderToRestFolderResponseConverter,
      MailRepository mailRepository) {
    return new RestUiController(
        folderRepository,
        mailApplication,
        folderListPersister,
        folderManagementRepo,
        mailDatabase,
        folderToRestFolderResponseConverter,
        mailRepository);
  }
}
