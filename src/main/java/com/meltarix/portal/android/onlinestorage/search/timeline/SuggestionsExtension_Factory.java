/*
 * Builds SuggestionsExtension objects from an Android Context. get() asks the Context Provider
 * again on each call and returns a new extension every time, while newInstance takes a Context
 * directly and skips the Provider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsExtension_Factory implements Factory<SuggestionsExtension> {
  private final Provider<Context> contextProvider;

  public SuggestionsExtension_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsExtension get() {
    return new SuggestionsExtension(contextProvider.get());
  }

  public static SuggestionsExtension_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsExtension_Factory(contextProvider);
  }

  public static SuggestionsExtension newInstance(Context context) {
    return new SuggestionsExtension(context);
  }
}
