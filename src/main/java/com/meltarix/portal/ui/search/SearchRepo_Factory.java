package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchRepo from its nine dependencies, in constructor order.
 */
public final class SearchRepo_Factory implements Factory<SearchRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SearchRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public SearchRepo get() {
    return newInstance(preferencesProvider.get(), mailProviderClientProvider.get(), searchRequestExecutorProvider.get(), ioDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get(), textBodyDownloaderProvider.get(), featureManagerProvider.get());
  }

  public static SearchRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SearchRepo_Factory(preferencesProvider, mailProviderClientProvider, searchRequestExecutorProvider, ioDispatcherProvider, restMessageHeaderPersisterProvider, mailRepositoryProvider, folderRepositoryProvider, textBodyDownloaderProvider, featureManagerProvider);
  }

  public static SearchRepo newInstance(Preferences preferences, MailProviderClient mailProviderClient, SearchRequestExecutor searchRequestExecutor, CoroutineDispatcher ioDispatcher, RestMessageHeaderPersister restMessageHeaderPersister, MailRepository mailRepository, FolderRepository folderRepository, TextBodyDownloader textBodyDownloader, FeatureManager featureManager) {
    return new SearchRepo(preferences, mailProviderClient, searchRequestExecutor, ioDispatcher, restMessageHeaderPersister, mailRepository, folderRepository, textBodyDownloader, featureManager);
  }
}
