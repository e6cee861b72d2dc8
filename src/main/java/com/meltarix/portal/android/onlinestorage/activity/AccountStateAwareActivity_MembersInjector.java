/*
 * Sets the accountManager field of an AccountStateAwareActivity from one provider. injectMembers
 * reads the provider once per call and delegates to the static injectAccountManager, which the
 * injectors for AccountInfoActivity and BaseFileListActivity also call directly to fill this
 * inherited field before their own.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountStateAwareActivity_MembersInjector implements MembersInjector<AccountStateAwareActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public AccountStateAwareActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AccountStateAwareActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new AccountStateAwareActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(AccountStateAwareActivity instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(AccountStateAwareActivity instance,
      OnlineStorageAccountManager accountManager) {
    // Direct field write, so the field must stay visible to this package.
    instance.accountManager = accountManager;
  }
}
