/*
 * Dagger factory that builds a NewsHeaderProvider from a NewsAccountFilter supplied by a provider;
 * newInstance builds one from a filter the caller already holds.
 */
package com.meltarix.portal.news.webview;

import com.meltarix.portal.news.preferences.NewsAccountFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsHeaderProvider_Factory implements Factory<NewsHeaderProvider> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsHeaderProvider_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public NewsHeaderProvider get() {
    // The filter is fetched from its provider on each get, and each call builds a new
    // NewsHeaderProvider.
    return newInstance(newsAccountFilterProvider.get());
  }

  public static NewsHeaderProvider_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider) {
    return new NewsHeaderProvider_Factory(newsAccountFilterProvider);
  }

  public static NewsHeaderProvider newInstance(NewsAccountFilter newsAccountFilter) {
    return new NewsHeaderProvider(newsAccountFilter);
  }
}
