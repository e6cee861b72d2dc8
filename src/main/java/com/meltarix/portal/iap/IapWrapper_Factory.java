/*
 * Supplies IapWrapper objects for Dagger through one shared factory INSTANCE, building a new
 * dependency-free wrapper on each get().
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

public final class IapWrapper_Factory implements Factory<IapWrapper> {
  private static final IapWrapper_Factory INSTANCE = new IapWrapper_Factory();

  @Override
  public IapWrapper get() {
    return newInstance();
  }

  public static IapWrapper_Factory create() {
    return INSTANCE;
  }

  public static IapWrapper newInstance() {
    return new IapWrapper();
  }
}
