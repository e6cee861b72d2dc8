/*
 * Hands out RepresentationConverter objects through one shared factory that holds no state: create
 * always returns that same factory, while every get builds a new converter.
 */
package com.meltarix.portal.android.mail.draftsync.conversion;

import dagger.internal.Factory;

public final class RepresentationConverter_Factory implements Factory<RepresentationConverter> {
  private static final RepresentationConverter_Factory INSTANCE = new RepresentationConverter_Factory();

  @Override
  public RepresentationConverter get() {
    return newInstance();
  }

  public static RepresentationConverter_Factory create() {
    return INSTANCE;
  }

  public static RepresentationConverter newInstance() {
    return new RepresentationConverter();
  }
}
