/*
 * Gives an AccountsInfoModule its OnlineStorageAccountManager by assigning the acc field directly
 * from the stored provider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsInfoModule_MembersInjector implements MembersInjector<AccountsInfoModule> {
  private final Provider<OnlineStorageAccountManager> accProvider;

  public AccountsInfoModule_MembersInjector(Provider<OnlineStorageAccountManager> accProvider) {
    this.accProvider = accProvider;
  }

  public static MembersInjector<AccountsInfoModule> create(
      Provider<OnlineStorageAccountManager> accProvider) {
    return new AccountsInfoModule_MembersInjector(accProvider);
  }

  /**
   * Calls get() again on every injection, so whether the module gets a shared or a fresh manager
   * depends on the provider's binding, and a null result is assigned as it is.
   */
  @Override
  public void injectMembers(AccountsInfoModule instance) {
    injectAcc(instance, accProvider.get());
  }

  public static void injectAcc(AccountsInfoModule instance, OnlineStorageAccountManager acc) {
    instance.acc = acc;
  }
}
