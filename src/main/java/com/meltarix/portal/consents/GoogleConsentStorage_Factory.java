/*
 * Builds GoogleConsentStorage from an Android Context. get() reads the context provider on every
 * call and returns a fresh instance. create() offers the provider-based route, and newInstance()
 * builds from a context already in hand.
 */
package com.meltarix.portal.consents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleConsentStorage_Factory implements Factory<GoogleConsentStorage> {
  private final Provider<Context> contextProvider;

  public GoogleConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleConsentStorage get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleConsentStorage_Factory create(Provider<Context> contextProvider) {
    return new GoogleConsentStorage_Factory(contextProvider);
  }

  public static GoogleConsentStorage newInstance(Context context) {
    return new GoogleConsentStorage(context);
  }
}
