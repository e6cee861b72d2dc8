/*
 * Dagger factory for Tracking2ConfigBlock. Each get() builds a new block that receives the
 * Tracking2DataStoreManager behind a Lazy.
 */
package com.meltarix.portal.manager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tracking2ConfigBlock_Factory implements Factory<Tracking2ConfigBlock> {
  private final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  public Tracking2ConfigBlock_Factory(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
  }

  @Override
  public Tracking2ConfigBlock get() {
    // Wrapping the provider in DoubleCheck.lazy means the data-store manager is created or fetched
    // on the block's first Lazy.get(), then reused by that block.
    return newInstance(DoubleCheck.lazy(tracking2DataStoreManagerProvider));
  }

  public static Tracking2ConfigBlock_Factory create(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    return new Tracking2ConfigBlock_Factory(tracking2DataStoreManagerProvider);
  }

  public static Tracking2ConfigBlock newInstance(
      Lazy<Tracking2DataStoreManager> tracking2DataStoreManager) {
    return new Tracking2ConfigBlock(tracking2DataStoreManager);
  }
}
