package com.meltarix.portal.android.mail.draftsync.operationqueue;

import dagger.internal.Factory;

/**
 * Builds a new DraftOperationQueueDependencyHandler on every get().
 */
public final class DraftOperationQueueDependencyHandler_Factory implements Factory<DraftOperationQueueDependencyHandler> {
  @Override
  public DraftOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static DraftOperationQueueDependencyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DraftOperationQueueDependencyHandler newInstance() {
    return new DraftOperationQueueDependencyHandler();
  }

  private static final class InstanceHolder {
    private static final DraftOperationQueueDependencyHandler_Factory INSTANCE = new DraftOperationQueueDependencyHandler_Factory();
  }
}
