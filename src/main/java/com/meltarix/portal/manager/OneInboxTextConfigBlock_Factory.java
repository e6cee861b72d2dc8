/*
 * Supplies a new OneInboxTextConfigBlock on each get(), giving it the OneInboxTextDataStoreManager
 * only as a Lazy, so the store manager is built on first use.
 */
package com.meltarix.portal.manager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxTextConfigBlock_Factory implements Factory<OneInboxTextConfigBlock> {
  private final Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

  public OneInboxTextConfigBlock_Factory(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    this.oneInboxTextDataStoreManagerProvider = oneInboxTextDataStoreManagerProvider;
  }

  @Override
  public OneInboxTextConfigBlock get() {
    // Each get() wraps the provider anew, so every block has its own lazy holder, and its manager
    // is resolved once, at that block's first read.
    return newInstance(DoubleCheck.lazy(oneInboxTextDataStoreManagerProvider));
  }

  public static OneInboxTextConfigBlock_Factory create(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    return new OneInboxTextConfigBlock_Factory(oneInboxTextDataStoreManagerProvider);
  }

  public static OneInboxTextConfigBlock newInstance(
      Lazy<OneInboxTextDataStoreManager> oneInboxTextDataStoreManager) {
    return new OneInboxTextConfigBlock(oneInboxTextDataStoreManager);
  }
}
