/*
 * Supplies NewsPushCommandWrapper instances to Dagger; the wrapper takes no dependencies, so one
 * shared factory object serves every request.
 */
package com.meltarix.portal.news;

import dagger.internal.Factory;

public final class NewsPushCommandWrapper_Factory implements Factory<NewsPushCommandWrapper> {
  /**
   * A single instance works because get() reads no providers; create() always returns it.
   */
  private static final NewsPushCommandWrapper_Factory INSTANCE = new NewsPushCommandWrapper_Factory();

  @Override
  public NewsPushCommandWrapper get() {
    return new NewsPushCommandWrapper();
  }

  public static NewsPushCommandWrapper_Factory create() {
    return INSTANCE;
  }

  public static NewsPushCommandWrapper newInstance() {
    return new NewsPushCommandWrapper();
  }
}
