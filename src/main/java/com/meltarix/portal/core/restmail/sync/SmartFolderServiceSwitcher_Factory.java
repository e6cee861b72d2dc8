/*
 * Dagger factory that builds a SmartFolderServiceSwitcher from three dependencies: a folder
 * repository, account preferences and a persistent command enqueuer. The factory keeps the
 * providers it is given at construction. Each get() call asks every provider for a value and
 * passes the three values to the constructor in that fixed order, so whether instances are shared
 * depends on how each provider is bound. create() wraps the providers in a new factory, and
 * newInstance() is for callers that already hold the dependencies and need no providers.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartFolderServiceSwitcher_Factory implements Factory<SmartFolderServiceSwitcher> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SmartFolderServiceSwitcher_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  @Override
  public SmartFolderServiceSwitcher get() {
    // Java evaluates the arguments left to right, so if one provider throws, construction stops
    // before the later providers are asked.
    return new SmartFolderServiceSwitcher(folderRepositoryProvider.get(), accountPreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  public static SmartFolderServiceSwitcher_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SmartFolderServiceSwitcher_Factory(folderRepositoryProvider, accountPreferencesProvider, persistentCommandEnqueuerProvider);
  }

  public static SmartFolderServiceSwitcher newInstance(FolderRepository folderRepository,
      Preferences accountPreferences, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    return new SmartFolderServiceSwitcher(folderRepository, accountPreferences, persistentCommandEnqueuer);
  }
}
