/*
 * Dagger factory for the dependency-free AdController. create() returns a shared factory instance,
 * and get() or newInstance() builds a new controller on each call.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

public final class AdController_Factory implements Factory<AdController> {
  private static final AdController_Factory INSTANCE = new AdController_Factory();

  @Override
  public AdController get() {
    return new AdController();
  }

  public static AdController_Factory create() {
    return INSTANCE;
  }

  public static AdController newInstance() {
    return new AdController();
  }
}
