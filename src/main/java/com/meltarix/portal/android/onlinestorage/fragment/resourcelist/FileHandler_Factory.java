/*
 * Builds FileHandler objects for Dagger. get() reads the account-manager provider and passes the
 * result to newInstance, which calls the FileHandler constructor. Every get() call creates a new
 * FileHandler. newInstance can be called directly when an account manager is already at hand.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHandler_Factory implements Factory<FileHandler> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Only stores the provider; nothing is read from it until get() is called.
   */
  public FileHandler_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public FileHandler get() {
    return newInstance(onlineStorageAccountManagerProvider.get());
  }

  public static FileHandler_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new FileHandler_Factory(onlineStorageAccountManagerProvider);
  }

  public static FileHandler newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new FileHandler(onlineStorageAccountManager);
  }
}
