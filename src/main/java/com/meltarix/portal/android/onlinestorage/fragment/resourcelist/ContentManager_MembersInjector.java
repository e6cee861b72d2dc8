/*
 * Sets the single injectable field of a ContentManager, its OnlineStorageAccountManager, from a
 * Dagger provider. The constructor and create only store the provider. injectMembers reads the
 * provider once per call and passes the value to the static setter, which assigns the
 * package-visible field directly.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentManager_MembersInjector implements MembersInjector<ContentManager> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ContentManager_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ContentManager> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ContentManager_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(ContentManager instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  /**
   * Overwrites any earlier value without a null check.
   */
  public static void injectOnlineStorageAccountManager(ContentManager instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
