package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the repositories, tracker and preferences of a MailViewActivityViewModelFactory.
 */
public final class MailViewActivityViewModelFactory_MembersInjector implements MembersInjector<MailViewActivityViewModelFactory> {
  private final Provider<MailListRepository> mailListRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailViewActivityViewModelFactory_MembersInjector(Provider<MailListRepository> mailListRepositoryProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailListRepositoryProvider = mailListRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.trackerProvider = trackerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MailViewActivityViewModelFactory> create(Provider<MailListRepository> mailListRepositoryProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new MailViewActivityViewModelFactory_MembersInjector(mailListRepositoryProvider, searchRepoProvider, trackerProvider, virtualFolderRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MailViewActivityViewModelFactory instance) {
    injectMailListRepository(instance, mailListRepositoryProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailListRepository(MailViewActivityViewModelFactory instance, MailListRepository mailListRepository) {
    instance.mailListRepository = mailListRepository;
  }

  public static void injectSearchRepo(MailViewActivityViewModelFactory instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }

  public static void injectTracker(MailViewActivityViewModelFactory instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectVirtualFolderRepository(MailViewActivityViewModelFactory instance, VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  public static void injectPreferences(MailViewActivityViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
