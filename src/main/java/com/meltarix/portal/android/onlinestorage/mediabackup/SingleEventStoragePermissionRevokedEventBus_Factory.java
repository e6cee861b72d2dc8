/*
 * Supplies SingleEventStoragePermissionRevokedEventBus objects to Dagger, creating a new one on
 * every get() call through one shared factory instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.Factory;

public final class SingleEventStoragePermissionRevokedEventBus_Factory implements Factory<SingleEventStoragePermissionRevokedEventBus> {
  /**
   * The factory holds no state, so every create() call returns this same instance.
   */
  private static final SingleEventStoragePermissionRevokedEventBus_Factory INSTANCE = new SingleEventStoragePermissionRevokedEventBus_Factory();

  @Override
  public SingleEventStoragePermissionRevokedEventBus get() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }

  public static SingleEventStoragePermissionRevokedEventBus_Factory create() {
    return INSTANCE;
  }

  public static SingleEventStoragePermissionRevokedEventBus newInstance() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }
}
