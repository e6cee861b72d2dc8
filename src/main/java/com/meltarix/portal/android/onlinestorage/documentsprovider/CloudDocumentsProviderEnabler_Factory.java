/*
 * Supplies CloudDocumentsProviderEnabler objects built from a Context and a PinlockStore. The
 * constructor stores the two Providers, each get resolves them together, context first, and
 * newInstance passes them in that order to the constructor. create is the static way to wrap them.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudDocumentsProviderEnabler_Factory
    implements Factory<CloudDocumentsProviderEnabler> {
  private final Provider<Context> contextProvider;

  private final Provider<PinlockStore> pinlockStoreProvider;

  public CloudDocumentsProviderEnabler_Factory(Provider<Context> contextProvider,
      Provider<PinlockStore> pinlockStoreProvider) {
    this.contextProvider = contextProvider;
    this.pinlockStoreProvider = pinlockStoreProvider;
  }

  @Override
  public CloudDocumentsProviderEnabler get() {
    // A fresh Context and PinlockStore are requested on every get, so this factory caches nothing
    // itself.
    return newInstance(contextProvider.get(), pinlockStoreProvider.get());
  }

  public static CloudDocumentsProviderEnabler_Factory create(Provider<Context> contextProvider,
      Provider<PinlockStore> pinlockStoreProvider) {
    return new CloudDocumentsProviderEnabler_Factory(contextProvider, pinlockStoreProvider);
  }

  public static CloudDocumentsProviderEnabler newInstance(Context context,
      PinlockStore pinlockStore) {
    return new CloudDocumentsProviderEnabler(context, pinlockStore);
  }
}
