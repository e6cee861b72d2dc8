/*
 * A shared, stateless factory: create always returns the same instance, while get and newInstance
 * build a fresh BuildVersionProvider on every call.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

public final class BuildVersionProvider_Factory implements Factory<BuildVersionProvider> {
  private static final BuildVersionProvider_Factory INSTANCE = new BuildVersionProvider_Factory();

  @Override
  public BuildVersionProvider get() {
    return newInstance();
  }

  public static BuildVersionProvider_Factory create() {
    return INSTANCE;
  }

  public static BuildVersionProvider newInstance() {
    return new BuildVersionProvider();
  }
}
