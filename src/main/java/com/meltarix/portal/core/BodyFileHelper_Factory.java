/*
 * Builds BodyFileHelper, which needs no dependencies, so one shared factory instance is enough.
 * create() always returns that instance, while get() still constructs a new helper on each call.
 */
package com.meltarix.portal.core;

import dagger.internal.Factory;

public final class BodyFileHelper_Factory implements Factory<BodyFileHelper> {
  private static final BodyFileHelper_Factory INSTANCE = new BodyFileHelper_Factory();

  @Override
  public BodyFileHelper get() {
    return newInstance();
  }

  public static BodyFileHelper_Factory create() {
    return INSTANCE;
  }

  public static BodyFileHelper newInstance() {
    return new BodyFileHelper();
  }
}
