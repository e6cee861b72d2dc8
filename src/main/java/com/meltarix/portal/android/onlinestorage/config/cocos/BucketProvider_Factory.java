/*
 * Supplies BucketProvider instances for Dagger through one shared, dependency-free factory whose
 * get() builds a fresh BucketProvider on every call.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import dagger.internal.Factory;

public final class BucketProvider_Factory implements Factory<BucketProvider> {
  private static final BucketProvider_Factory INSTANCE = new BucketProvider_Factory();

  @Override
  public BucketProvider get() {
    return newInstance();
  }

  public static BucketProvider_Factory create() {
    return INSTANCE;
  }

  public static BucketProvider newInstance() {
    return new BucketProvider();
  }
}
