/*
 * Lets dagger build Tracking2ConfigurationProvider objects from a Tracking2ConfigBlock handle: the
 * constructor and create only store the handle, while get resolves it on each call and passes the
 * result to newInstance, which constructs a new Tracking2ConfigurationProvider every time.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.Tracking2ConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tracking2ConfigurationProvider_Factory implements Factory<Tracking2ConfigurationProvider> {
  private final Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

  public Tracking2ConfigurationProvider_Factory(
      Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    // Stored unresolved and unchecked; a null handle shows up only as a NullPointerException in
    // get.
    this.tracking2ConfigBlockProvider = tracking2ConfigBlockProvider;
  }

  @Override
  public Tracking2ConfigurationProvider get() {
    return newInstance(tracking2ConfigBlockProvider.get());
  }

  public static Tracking2ConfigurationProvider_Factory create(
      Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    return new Tracking2ConfigurationProvider_Factory(tracking2ConfigBlockProvider);
  }

  public static Tracking2ConfigurationProvider newInstance(
      Tracking2ConfigBlock tracking2ConfigBlock) {
    return new Tracking2ConfigurationProvider(tracking2ConfigBlock);
  }
}
