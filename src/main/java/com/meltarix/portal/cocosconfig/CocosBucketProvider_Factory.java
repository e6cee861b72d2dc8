/*
 * Dagger factory that builds a CocosBucketProvider from an injected Context. Each get() pulls a
 * Context from its provider and passes it to newInstance, which calls the constructor, so every
 * call returns a new CocosBucketProvider.
 */
package com.meltarix.portal.cocosconfig;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CocosBucketProvider_Factory implements Factory<CocosBucketProvider> {
  private final Provider<Context> contextProvider;

  public CocosBucketProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CocosBucketProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CocosBucketProvider_Factory create(Provider<Context> contextProvider) {
    return new CocosBucketProvider_Factory(contextProvider);
  }

  public static CocosBucketProvider newInstance(Context context) {
    return new CocosBucketProvider(context);
  }
}
