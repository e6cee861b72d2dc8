/*
 * Produces BatchConverter objects that need no dependencies. create always returns the one shared
 * factory, while get and newInstance each build a new converter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import dagger.internal.Factory;

public final class BatchConverter_Factory implements Factory<BatchConverter> {
  private static final BatchConverter_Factory INSTANCE = new BatchConverter_Factory();

  @Override
  public BatchConverter get() {
    return new BatchConverter();
  }

  public static BatchConverter_Factory create() {
    return INSTANCE;
  }

  public static BatchConverter newInstance() {
    return new BatchConverter();
  }
}
