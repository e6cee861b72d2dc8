/*
 * Supplies ResourceHelperWrapper objects, which need no dependencies, so one shared factory is
 * kept in INSTANCE and returned by create(). get() still builds a new wrapper on each call.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.Factory;

public final class ResourceHelperWrapper_Factory implements Factory<ResourceHelperWrapper> {
  private static final ResourceHelperWrapper_Factory INSTANCE = new ResourceHelperWrapper_Factory();

  @Override
  public ResourceHelperWrapper get() {
    return newInstance();
  }

  public static ResourceHelperWrapper_Factory create() {
    return INSTANCE;
  }

  public static ResourceHelperWrapper newInstance() {
    return new ResourceHelperWrapper();
  }
}
