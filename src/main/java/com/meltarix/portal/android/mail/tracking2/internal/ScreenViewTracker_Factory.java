/*
 * Builds ScreenViewTracker objects that need no dependencies; one shared factory serves every
 * request, but get() and newInstance() each construct a new tracker.
 */
package com.meltarix.portal.android.mail.tracking2.internal;

import dagger.internal.Factory;

public final class ScreenViewTracker_Factory implements Factory<ScreenViewTracker> {
  private static final ScreenViewTracker_Factory INSTANCE = new ScreenViewTracker_Factory();

  @Override
  public ScreenViewTracker get() {
    return new ScreenViewTracker();
  }

  public static ScreenViewTracker_Factory create() {
    return INSTANCE;
  }

  public static ScreenViewTracker newInstance() {
    return new ScreenViewTracker();
  }
}
