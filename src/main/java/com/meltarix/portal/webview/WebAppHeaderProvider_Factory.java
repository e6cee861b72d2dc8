/*
 * Creates a new WebAppHeaderProvider on each get, passing it the Context fetched from the stored
 * provider at call time. create wraps a provider in a new factory, and newInstance builds directly
 * from a Context already at hand.
 */
package com.meltarix.portal.webview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppHeaderProvider_Factory implements Factory<WebAppHeaderProvider> {
  private final Provider<Context> contextProvider;

  public WebAppHeaderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebAppHeaderProvider get() {
    return newInstance(contextProvider.get());
  }

  public static WebAppHeaderProvider_Factory create(Provider<Context> contextProvider) {
    return new WebAppHeaderProvider_Factory(contextProvider);
  }

  public static WebAppHeaderProvider newInstance(Context context) {
    return new WebAppHeaderProvider(context);
  }
}
