/*
 * Supplies SpinnerStateManager objects. create always returns the one shared factory, and each get
 * or newInstance call builds a new SpinnerStateManager with no arguments.
 */
package com.meltarix.portal.ui;

import dagger.internal.Factory;

public final class SpinnerStateManager_Factory implements Factory<SpinnerStateManager> {
  private static final SpinnerStateManager_Factory INSTANCE = new SpinnerStateManager_Factory();

  @Override
  public SpinnerStateManager get() {
    return newInstance();
  }

  public static SpinnerStateManager_Factory create() {
    return INSTANCE;
  }

  public static SpinnerStateManager newInstance() {
    return new SpinnerStateManager();
  }
}
