/*
 * Supplies WebviewDayNightHandler objects to Dagger through a factory that needs no dependencies.
 */
package com.meltarix.portal.ui.utils;

import dagger.internal.Factory;

public final class WebviewDayNightHandler_Factory implements Factory<WebviewDayNightHandler> {
  /**
   * With nothing to store, one shared factory serves all callers; create returns it, yet get still
   * builds a new handler each time.
   */
  private static final WebviewDayNightHandler_Factory INSTANCE = new WebviewDayNightHandler_Factory();

  @Override
  public WebviewDayNightHandler get() {
    return newInstance();
  }

  public static WebviewDayNightHandler_Factory create() {
    return INSTANCE;
  }

  public static WebviewDayNightHandler newInstance() {
    return new WebviewDayNightHandler();
  }
}
