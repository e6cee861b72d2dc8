/*
 * Builds FolderManagementViewModelFactory objects for Dagger. The constructor or create() keeps
 * five providers, and each get() call asks every provider once and hands the five results to
 * newInstance(), which calls the view model factory's constructor. Nothing is resolved when this
 * class is built, only on get(), so a provider that fails surfaces there. Whether two built
 * factories share a dependency depends only on how each provider is scoped.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderManagementViewModelFactory_Factory implements Factory<FolderManagementViewModelFactory> {
  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailRefresherProvider> mailRefresherProvider;

  /**
   * Only stores the providers; none is called here, so building this object is cheap and does no
   * dependency work.
   */
  public FolderManagementViewModelFactory_Factory(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.mailRefresherProvider = mailRefresherProvider;
  }

  @Override
  public FolderManagementViewModelFactory get() {
    // Providers are called left to right, so resolving the repo happens before the persister, then
    // preferences, tracker and refresher provider, on every call.
    return newInstance(folderManagementRepoProvider.get(), folderListPersisterProvider.get(), preferencesProvider.get(), trackerProvider.get(), mailRefresherProvider.get());
  }

  public static FolderManagementViewModelFactory_Factory create(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    return new FolderManagementViewModelFactory_Factory(folderManagementRepoProvider, folderListPersisterProvider, preferencesProvider, trackerProvider, mailRefresherProvider);
  }

  /**
   * Skips the providers entirely; callers that already hold the five objects can build the view
   * model factory directly, and get() goes through here too, so a change to this constructor call
   * affects both paths.
   */
  public static FolderManagementViewModelFactory newInstance(
      FolderManagementRepo folderManagementRepo, FolderListPersister folderListPersister,
      Preferences preferences, Tracker tracker, MailRefresherProvider mailRefresherProvider) {
    return new FolderManagementViewModelFactory(folderManagementRepo, folderListPersister, preferences, tracker, mailRefresherProvider);
  }
}
