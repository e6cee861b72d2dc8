/*
 * Supplies CloudPushUrnProvider, which takes no dependencies, through one shared factory object;
 * get and newInstance each return a fresh instance.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.Factory;

public final class CloudPushUrnProvider_Factory implements Factory<CloudPushUrnProvider> {
  @Override
  public CloudPushUrnProvider get() {
    return new CloudPushUrnProvider();
  }

  public static CloudPushUrnProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudPushUrnProvider newInstance() {
    return new CloudPushUrnProvider();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this once, the first time create touches InstanceHolder. The
     * sharing works because the factory has no fields.
     */
    private static final CloudPushUrnProvider_Factory INSTANCE = new CloudPushUrnProvider_Factory();
  }
}
