/*
 * Dagger factory that builds a SuggestionsHistoryProvider from a Context supplier. get() asks the
 * supplier for a Context on each call, and newInstance() takes a Context directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsHistoryProvider_Factory implements Factory<SuggestionsHistoryProvider> {
  private final Provider<Context> contextProvider;

  public SuggestionsHistoryProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsHistoryProvider get() {
    // Nothing is cached here, so each get() call constructs a separate provider object.
    return new SuggestionsHistoryProvider(contextProvider.get());
  }

  public static SuggestionsHistoryProvider_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsHistoryProvider_Factory(contextProvider);
  }

  public static SuggestionsHistoryProvider newInstance(Context context) {
    return new SuggestionsHistoryProvider(context);
  }
}
