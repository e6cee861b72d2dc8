/*
 * Supplies MailOperationQueueDependencyHandler, which needs no dependencies. A single shared
 * factory instance serves every caller, while get() and newInstance build a new handler on each
 * call.
 */
package com.meltarix.portal.queue;

import dagger.internal.Factory;

public final class MailOperationQueueDependencyHandler_Factory implements Factory<MailOperationQueueDependencyHandler> {
  private static final MailOperationQueueDependencyHandler_Factory INSTANCE = new MailOperationQueueDependencyHandler_Factory();

  @Override
  public MailOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static MailOperationQueueDependencyHandler_Factory create() {
    return INSTANCE;
  }

  public static MailOperationQueueDependencyHandler newInstance() {
    return new MailOperationQueueDependencyHandler();
  }
}
