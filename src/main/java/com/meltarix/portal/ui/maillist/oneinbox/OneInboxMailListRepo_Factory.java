/*
 * Dagger factory for OneInboxMailListRepo, which depends on a VirtualFolderRepository, Preferences
 * and a CategoryNavigationHelper. The constructor and create store one provider for each
 * dependency. Every get() call resolves all three providers and passes the values to newInstance,
 * which constructs a new repo.
 */
package com.meltarix.portal.ui.maillist.oneinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxMailListRepo_Factory implements Factory<OneInboxMailListRepo> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  public OneInboxMailListRepo_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
  }

  @Override
  public OneInboxMailListRepo get() {
    // Values are fetched in the repo's constructor order: virtual folders, then preferences, then
    // the navigation helper.
    return newInstance(virtualFolderRepositoryProvider.get(), preferencesProvider.get(), categoryNavigationHelperProvider.get());
  }

  public static OneInboxMailListRepo_Factory create(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    return new OneInboxMailListRepo_Factory(virtualFolderRepositoryProvider, preferencesProvider, categoryNavigationHelperProvider);
  }

  /**
   * Arguments must keep this order because they are forwarded positionally to the repo
   * constructor.
   */
  public static OneInboxMailListRepo newInstance(VirtualFolderRepository virtualFolderRepository,
      Preferences preferences, CategoryNavigationHelper categoryNavigationHelper) {
    return new OneInboxMailListRepo(virtualFolderRepository, preferences, categoryNavigationHelper);
  }
}
