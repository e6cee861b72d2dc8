/*
 * Supplies MainFragmentViewModelFactory objects to Dagger from three providers: account
 * preferences, a folder helper wrapper and the navigation drawer manager. The constructor or
 * create stores the providers. get resolves all three and calls newInstance, which invokes the
 * factory's constructor in that argument order. MainFragment_MembersInjector also injects the
 * NavigationDrawerManager type into MainFragment, and whether both receive one shared object
 * depends on the provider's scope.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentViewModelFactory_Factory implements Factory<MainFragmentViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public MainFragmentViewModelFactory_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  @Override
  public MainFragmentViewModelFactory get() {
    // Resolving on every call means each get returns a new view model factory, built from whatever
    // the providers yield at that moment.
    return newInstance(preferencesProvider.get(), folderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get());
  }

  public static MainFragmentViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new MainFragmentViewModelFactory_Factory(preferencesProvider, folderHelperWrapperProvider, navigationDrawerManagerProvider);
  }

  public static MainFragmentViewModelFactory newInstance(Preferences preferences,
      FolderHelperWrapper folderHelperWrapper,
      NavigationDrawerManager navigationDrawerManager) {
    return new MainFragmentViewModelFactory(preferences, folderHelperWrapper, navigationDrawerManager);
  }
}
