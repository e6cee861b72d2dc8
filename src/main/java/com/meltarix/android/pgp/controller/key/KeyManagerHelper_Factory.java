/*
 * Creates KeyManagerHelper instances from the Context its injected provider supplies; get() asks
 * the provider again and builds a new helper on each call.
 */
package com.meltarix.android.pgp.controller.key;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyManagerHelper_Factory implements Factory<KeyManagerHelper> {
  private final Provider<Context> contextProvider;

  public KeyManagerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyManagerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static KeyManagerHelper_Factory create(Provider<Context> contextProvider) {
    return new KeyManagerHelper_Factory(contextProvider);
  }

  public static KeyManagerHelper newInstance(Context context) {
    return new KeyManagerHelper(context);
  }
}
