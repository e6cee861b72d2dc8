/*
 * Fills NewsDrawerFragment's viewModelFactory field from a provider when injectMembers runs. The
 * static injectViewModelFactory makes the same assignment with a value the caller already holds.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDrawerFragment_MembersInjector implements MembersInjector<NewsDrawerFragment> {
  private final Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider;

  public NewsDrawerFragment_MembersInjector(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsDrawerFragment> create(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    return new NewsDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsDrawerFragment instance) {
    // Each injection asks the provider again, so injecting twice can assign a different factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewsDrawerFragment instance,
      NewsDrawerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
