/*
 * Fills the onlineStorageAccountManager field of an AccountsFragment that already exists, rather
 * than constructing it. injectMembers takes one value from the provider per call and writes it
 * through the static injectOnlineStorageAccountManager, which assigns the field directly, so the
 * field must stay non-private and the fragment must stay in this package.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AccountsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AccountsFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectOnlineStorageAccountManager(AccountsFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Nothing is checked; whatever value is passed is stored as is.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
