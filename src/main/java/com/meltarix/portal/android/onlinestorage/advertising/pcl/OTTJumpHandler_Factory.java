/*
 * Builds OTTJumpHandler objects for Dagger; the handler takes no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import dagger.internal.Factory;

public final class OTTJumpHandler_Factory implements Factory<OTTJumpHandler> {
  /**
   * create always returns this one shared factory, yet get still makes a new handler on each call.
   */
  private static final OTTJumpHandler_Factory INSTANCE = new OTTJumpHandler_Factory();

  @Override
  public OTTJumpHandler get() {
    return newInstance();
  }

  public static OTTJumpHandler_Factory create() {
    return INSTANCE;
  }

  public static OTTJumpHandler newInstance() {
    return new OTTJumpHandler();
  }
}
