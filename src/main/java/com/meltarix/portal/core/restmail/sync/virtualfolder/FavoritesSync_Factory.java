package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSync_Factory implements Factory<FavoritesSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<FavoritesFolder> favoritesFolderProvider;

  public FavoritesSync_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.favoritesFolderProvider = favoritesFolderProvider;
  }

  @Override
  public FavoritesSync get() {
    return newInstance(folderRepositoryProvider.get(), mailRepositoryProvider.get(),
        syncPreferencesProvider.get(), textBodyDownloaderProvider.get(),
        restMessageHeaderPersisterProvider.get(), conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(), favoritesFolderProvider.get());
  }

  public static FavoritesSync_Factory create(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider) {
    return new FavoritesSync_Factory(folderRepositoryProvider, mailRepositoryProvider,
        syncPreferencesProvider, textBodyDownloaderProvider, restMessageHeaderPersisterProvider,
        conversionHelperProvider, searchRequestExecutorProvider, favoritesFolderProvider);
  }

  public static FavoritesSync newInstance(FolderRepository folderRepository,
      MailRepository mailRepository, SyncPreferences syncPreferences,
      TextBodyDownloader textBodyDownloader, RestMessageHeaderPersister restMessageHeaderPersister,
      ConversionHelper conversionHelper, SearchRequestExecutor searchRequestExecutor,
      FavoritesFolder favoritesFolder) {
    return new FavoritesSync(folderRepository, mailRepository, syncPreferences,
        textBodyDownloader, restMessageHeaderPersister, conversionHelper, searchRequestExecutor,
        favoritesFolder);
  }
}
