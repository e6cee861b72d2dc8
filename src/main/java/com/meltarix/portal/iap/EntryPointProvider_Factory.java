/*
 * Supplies EntryPointProvider objects for Dagger; create() returns one shared INSTANCE, and each
 * get() builds a new provider with no dependencies.
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  private static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();

  @Override
  public EntryPointProvider get() {
    return newInstance();
  }

  public static EntryPointProvider_Factory create() {
    return INSTANCE;
  }

  public static EntryPointProvider newInstance() {
    return new EntryPointProvider();
  }
}
