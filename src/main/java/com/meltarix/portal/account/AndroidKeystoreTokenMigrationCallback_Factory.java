/*
 * Hands Dagger new AndroidKeystoreTokenMigrationCallback objects, which need no dependencies; the
 * factory itself holds no state, so create always returns the one shared INSTANCE while get()
 * builds a new callback each time.
 */
package com.meltarix.portal.account;

import dagger.internal.Factory;

public final class AndroidKeystoreTokenMigrationCallback_Factory implements Factory<AndroidKeystoreTokenMigrationCallback> {
  private static final AndroidKeystoreTokenMigrationCallback_Factory INSTANCE = new AndroidKeystoreTokenMigrationCallback_Factory();

  @Override
  public AndroidKeystoreTokenMigrationCallback get() {
    return newInstance();
  }

  public static AndroidKeystoreTokenMigrationCallback_Factory create() {
    return INSTANCE;
  }

  public static AndroidKeystoreTokenMigrationCallback newInstance() {
    return new AndroidKeystoreTokenMigrationCallback();
  }
}
