/*
 * Dagger factory with no dependencies: create hands out one shared factory, and every get builds a
 * new PixelOperationQueueModuleAdapter.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.Factory;

public final class PixelOperationQueueModuleAdapter_Factory implements Factory<PixelOperationQueueModuleAdapter> {
  private static final PixelOperationQueueModuleAdapter_Factory INSTANCE = new PixelOperationQueueModuleAdapter_Factory();

  @Override
  public PixelOperationQueueModuleAdapter get() {
    return newInstance();
  }

  public static PixelOperationQueueModuleAdapter_Factory create() {
    return INSTANCE;
  }

  public static PixelOperationQueueModuleAdapter newInstance() {
    return new PixelOperationQueueModuleAdapter();
  }
}
