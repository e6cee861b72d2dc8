/*
 * Provides WebUrlPattern objects to Dagger from a stateless shared factory; create() returns that
 * one INSTANCE, and each get() goes through newInstance to construct a new object.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.Factory;

public final class WebUrlPattern_Factory implements Factory<WebUrlPattern> {
  private static final WebUrlPattern_Factory INSTANCE = new WebUrlPattern_Factory();

  @Override
  public WebUrlPattern get() {
    return newInstance();
  }

  public static WebUrlPattern_Factory create() {
    return INSTANCE;
  }

  public static WebUrlPattern newInstance() {
    return new WebUrlPattern();
  }
}
