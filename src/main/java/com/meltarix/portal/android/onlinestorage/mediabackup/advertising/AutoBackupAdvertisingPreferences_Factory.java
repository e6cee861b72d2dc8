/*
 * Dagger factory that builds AutoBackupAdvertisingPreferences. It takes the Context from a
 * Provider and passes it to the package-private constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertisingPreferences_Factory implements Factory<AutoBackupAdvertisingPreferences> {
  private final Provider<Context> contextProvider;

  public AutoBackupAdvertisingPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoBackupAdvertisingPreferences get() {
    // Asks the provider for a Context on each call and wraps it in a new preferences object.
    return newInstance(contextProvider.get());
  }

  public static AutoBackupAdvertisingPreferences_Factory create(Provider<Context> contextProvider) {
    return new AutoBackupAdvertisingPreferences_Factory(contextProvider);
  }

  /**
   * Builds an instance directly from a Context, without going through a Provider.
   */
  public static AutoBackupAdvertisingPreferences newInstance(Context context) {
    return new AutoBackupAdvertisingPreferences(context);
  }
}
