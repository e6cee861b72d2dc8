/*
 * Supplies ExternalShareContextProvider objects through one shared factory: create returns the
 * single static INSTANCE, while get and newInstance each construct a new object on every call.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareContextProvider_Factory implements Factory<ExternalShareContextProvider> {
  private static final ExternalShareContextProvider_Factory INSTANCE = new ExternalShareContextProvider_Factory();

  public ExternalShareContextProvider get() {
    return new ExternalShareContextProvider();
  }

  public static ExternalShareContextProvider_Factory create() {
    return INSTANCE;
  }

  public static ExternalShareContextProvider newInstance() {
    return new ExternalShareContextProvider();
  }
}
