/*
 * Dagger factory for AutoBackupAdvertisingContentObserver, which needs AutoBackupAdvertising,
 * AndroidPermissions and RxCommandExecutor. The providers are stored at construction. get()
 * resolves each provider once, in the order advertising, permissions, executor, and hands them to
 * newInstance, which calls the observer's constructor with the same order. create() and the public
 * constructor do the same work.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertisingContentObserver_Factory implements Factory<AutoBackupAdvertisingContentObserver> {
  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public AutoBackupAdvertisingContentObserver_Factory(
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public AutoBackupAdvertisingContentObserver get() {
    // Each call resolves all three providers and returns a new observer.
    return newInstance(autoBackupAdvertisingProvider.get(), androidPermissionsProvider.get(), rxCommandExecutorProvider.get());
  }

  public static AutoBackupAdvertisingContentObserver_Factory create(
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new AutoBackupAdvertisingContentObserver_Factory(autoBackupAdvertisingProvider, androidPermissionsProvider, rxCommandExecutorProvider);
  }

  /**
   * Builds an observer directly from ready-made dependencies, without using Providers.
   */
  public static AutoBackupAdvertisingContentObserver newInstance(
      AutoBackupAdvertising autoBackupAdvertising, AndroidPermissions androidPermissions,
      RxCommandExecutor rxCommandExecutor) {
    return new AutoBackupAdvertisingContentObserver(autoBackupAdvertising, androidPermissions, rxCommandExecutor);
  }
}
