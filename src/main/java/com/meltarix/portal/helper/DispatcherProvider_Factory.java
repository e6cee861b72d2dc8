/*
 * Dagger factory for DispatcherProvider. create() returns one shared factory, and get() and
 * newInstance() each build a new DispatcherProvider with no arguments.
 */
package com.meltarix.portal.helper;

import dagger.internal.Factory;

public final class DispatcherProvider_Factory implements Factory<DispatcherProvider> {
  private static final DispatcherProvider_Factory INSTANCE = new DispatcherProvider_Factory();

  @Override
  public DispatcherProvider get() {
    return new DispatcherProvider();
  }

  public static DispatcherProvider_Factory create() {
    return INSTANCE;
  }

  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }
}
