/*
 * Supplies FakePermissionPlayout objects to Dagger: get() delegates to newInstance(), which calls
 * the no-argument constructor, so every call yields a new object.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.Factory;

public final class FakePermissionPlayout_Factory implements Factory<FakePermissionPlayout> {
  /**
   * Shared by every create() caller, since the factory keeps no state.
   */
  private static final FakePermissionPlayout_Factory INSTANCE = new FakePermissionPlayout_Factory();

  @Override
  public FakePermissionPlayout get() {
    return newInstance();
  }

  public static FakePermissionPlayout_Factory create() {
    return INSTANCE;
  }

  public static FakePermissionPlayout newInstance() {
    return new FakePermissionPlayout();
  }
}
