package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.Factory;

/**
 * Dagger factory for CurrentTime.
 */
public final class CurrentTime_Factory implements Factory<CurrentTime> {
  public CurrentTime_Factory() {
  }

  @Override
  public CurrentTime get() {
    return newInstance();
  }

  public static CurrentTime_Factory create() {
    return new CurrentTime_Factory();
  }

  public static CurrentTime newInstance() {
    return new CurrentTime();
  }
}
