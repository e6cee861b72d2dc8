/*
 * Lets Dagger build NewsAccessTokenProvider from two providers: one for the account filter and one
 * for the mail communicator provider. Each get() resolves both providers and constructs a new
 * instance. This factory keeps no instance of its own.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAccessTokenProvider_Factory implements Factory<NewsAccessTokenProvider> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public NewsAccessTokenProvider_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public NewsAccessTokenProvider get() {
    // Arguments go in constructor order: account filter first, then mail communicator provider.
    // Swapping the providers would not compile, because their types differ.
    return new NewsAccessTokenProvider(newsAccountFilterProvider.get(), mailCommunicatorProvider.get());
  }

  public static NewsAccessTokenProvider_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    // A new factory is made for each call, because it holds the two providers it was given.
    return new NewsAccessTokenProvider_Factory(newsAccountFilterProvider, mailCommunicatorProvider);
  }

  /**
   * Builds an instance directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static NewsAccessTokenProvider newInstance(NewsAccountFilter newsAccountFilter,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new NewsAccessTokenProvider(newsAccountFilter, mailCommunicatorProvider);
  }
}
