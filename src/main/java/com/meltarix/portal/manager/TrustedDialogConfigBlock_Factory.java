/*
 * Dagger factory for TrustedDialogConfigBlock. Each get() builds a new block that reaches its
 * TrustedDialogDataStoreManager through a Lazy.
 */
package com.meltarix.portal.manager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDialogConfigBlock_Factory implements Factory<TrustedDialogConfigBlock> {
  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  public TrustedDialogConfigBlock_Factory(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
  }

  @Override
  public TrustedDialogConfigBlock get() {
    // DoubleCheck.lazy delays obtaining the data-store manager until the block's first Lazy.get(),
    // and then returns the same instance for that block on later calls.
    return newInstance(DoubleCheck.lazy(trustedDialogDataStoreManagerProvider));
  }

  public static TrustedDialogConfigBlock_Factory create(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    return new TrustedDialogConfigBlock_Factory(trustedDialogDataStoreManagerProvider);
  }

  public static TrustedDialogConfigBlock newInstance(
      Lazy<TrustedDialogDataStoreManager> trustedDialogDataStoreManager) {
    return new TrustedDialogConfigBlock(trustedDialogDataStoreManager);
  }
}
