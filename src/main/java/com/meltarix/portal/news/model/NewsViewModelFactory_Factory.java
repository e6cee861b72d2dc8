/*
 * Lets Dagger build NewsViewModelFactory from five providers: token provider, header provider,
 * news config block, time provider and background coroutine dispatcher. get() resolves all five
 * and passes them to the constructor in that order. create() wraps the providers in a new factory.
 * newInstance() skips providers when the dependencies are already at hand.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsViewModelFactory_Factory implements Factory<NewsViewModelFactory> {
  private final Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private final Provider<NewsHeaderProvider> newsHeaderProvider;

  private final Provider<NewsConfigBlock> newsConfigBlockProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the CoroutineDispatcher that NewsViewModelFactory passes on to each NewsViewModel it
   * creates.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NewsViewModelFactory_Factory(Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider, Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.newsAccessTokenProvider = newsAccessTokenProvider;
    this.newsHeaderProvider = newsHeaderProvider;
    this.newsConfigBlockProvider = newsConfigBlockProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NewsViewModelFactory get() {
    // Each call resolves every provider and builds a separate NewsViewModelFactory. Nothing is
    // cached here, so any sharing depends on what the passed-in providers return.
    return new NewsViewModelFactory(newsAccessTokenProvider.get(), newsHeaderProvider.get(), newsConfigBlockProvider.get(), timeProvider.get(), backgroundDispatcherProvider.get());
  }

  public static NewsViewModelFactory_Factory create(
      Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider, Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // A new factory object is made on each call, because it keeps references to the providers it
    // was given.
    return new NewsViewModelFactory_Factory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlockProvider, timeProvider, backgroundDispatcherProvider);
  }

  public static NewsViewModelFactory newInstance(NewsAccessTokenProvider newsAccessTokenProvider,
      NewsHeaderProvider newsHeaderProvider, NewsConfigBlock newsConfigBlock,
      TimeProvider timeProvider, CoroutineDispatcher backgroundDispatcher) {
    // Same argument order as the constructor. Nothing is resolved here, because the caller passes
    // finished objects.
    return new NewsViewModelFactory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlock, timeProvider, backgroundDispatcher);
  }
}
