/*
 * Supplies dependency-free PclHandler objects through one shared factory.
 */
package com.meltarix.portal.pcl;

import dagger.internal.Factory;

public final class PclHandler_Factory implements Factory<PclHandler> {
  @Override
  public PclHandler get() {
    return newInstance();
  }

  public static PclHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PclHandler newInstance() {
    return new PclHandler();
  }

  /**
   * The JVM creates the shared factory only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final PclHandler_Factory INSTANCE = new PclHandler_Factory();
  }
}
