/*
 * Dagger factory for PixelOperationQueueDependencyHandler, which needs no dependencies; create
 * always returns the same factory, while get and newInstance build a new handler each time.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.Factory;

public final class PixelOperationQueueDependencyHandler_Factory implements Factory<PixelOperationQueueDependencyHandler> {
  private static final PixelOperationQueueDependencyHandler_Factory INSTANCE = new PixelOperationQueueDependencyHandler_Factory();

  @Override
  public PixelOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static PixelOperationQueueDependencyHandler_Factory create() {
    return INSTANCE;
  }

  public static PixelOperationQueueDependencyHandler newInstance() {
    return new PixelOperationQueueDependencyHandler();
  }
}
