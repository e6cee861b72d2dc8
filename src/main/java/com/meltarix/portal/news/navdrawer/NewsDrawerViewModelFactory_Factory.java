/*
 * Lets Dagger build NewsDrawerViewModelFactory from a single NavigationDrawerManager provider.
 * get() resolves the manager on every call and constructs a new factory. newInstance() does the
 * same from a manager that is already resolved.
 */
package com.meltarix.portal.news.navdrawer;

import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDrawerViewModelFactory_Factory implements Factory<NewsDrawerViewModelFactory> {
  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public NewsDrawerViewModelFactory_Factory(
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  @Override
  public NewsDrawerViewModelFactory get() {
    // Nothing is cached here, so each call yields a distinct NewsDrawerViewModelFactory.
    return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
  }

  public static NewsDrawerViewModelFactory_Factory create(
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    // Holds only the given provider; the manager is not resolved until get() is called.
    return new NewsDrawerViewModelFactory_Factory(navigationDrawerManagerProvider);
  }

  public static NewsDrawerViewModelFactory newInstance(
      NavigationDrawerManager navigationDrawerManager) {
    return new NewsDrawerViewModelFactory(navigationDrawerManager);
  }
}
