/*
 * Supplies QuotaRepository instances to Dagger: each get call takes one Context and one
 * CoroutineDispatcher from the stored providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuotaRepository_Factory implements Factory<QuotaRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The dispatcher from this provider becomes the repository's ioDispatcher constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public QuotaRepository_Factory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuotaRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static QuotaRepository_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuotaRepository_Factory(contextProvider, ioDispatcherProvider);
  }

  public static QuotaRepository newInstance(Context context, CoroutineDispatcher ioDispatcher) {
    return new QuotaRepository(context, ioDispatcher);
  }
}
