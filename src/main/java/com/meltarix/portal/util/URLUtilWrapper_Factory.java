/*
 * Stateless singleton factory: create returns the shared instance, and each get builds a new
 * URLUtilWrapper with no arguments.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

public final class URLUtilWrapper_Factory implements Factory<URLUtilWrapper> {
  private static final URLUtilWrapper_Factory INSTANCE = new URLUtilWrapper_Factory();

  @Override
  public URLUtilWrapper get() {
    return newInstance();
  }

  public static URLUtilWrapper_Factory create() {
    return INSTANCE;
  }

  public static URLUtilWrapper newInstance() {
    return new URLUtilWrapper();
  }
}
