/*
 * Supplies `PinlockStore` instances for Dagger. `get()` builds a new store from the provider's
 * Context on each call, while `newInstance` builds one from a Context the caller supplies.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinlockStore_Factory implements Factory<PinlockStore> {
  private final Provider<Context> contextProvider;

  public PinlockStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinlockStore get() {
    return new PinlockStore(contextProvider.get());
  }

  public static PinlockStore_Factory create(Provider<Context> contextProvider) {
    return new PinlockStore_Factory(contextProvider);
  }

  /** Proxies {@link PinlockStore#PinlockStore}. */
  public static PinlockStore newInstance(Context context) {
    return new PinlockStore(context);
  }
}
