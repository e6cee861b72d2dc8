/*
 * Dagger factory for the dependency-free ApplicationHelper. create() returns one shared factory
 * instance, and get() and newInstance() each construct a new helper.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

public final class ApplicationHelper_Factory implements Factory<ApplicationHelper> {
  private static final ApplicationHelper_Factory INSTANCE = new ApplicationHelper_Factory();

  @Override
  public ApplicationHelper get() {
    return new ApplicationHelper();
  }

  public static ApplicationHelper_Factory create() {
    return INSTANCE;
  }

  public static ApplicationHelper newInstance() {
    return new ApplicationHelper();
  }
}
