/*
 * Stateless Dagger factory for AccountIdProvider; create always returns the one shared INSTANCE,
 * and each get() constructs a new AccountIdProvider.
 */
package com.meltarix.portal.account;

import dagger.internal.Factory;

public final class AccountIdProvider_Factory implements Factory<AccountIdProvider> {
  private static final AccountIdProvider_Factory INSTANCE = new AccountIdProvider_Factory();

  @Override
  public AccountIdProvider get() {
    return newInstance();
  }

  public static AccountIdProvider_Factory create() {
    return INSTANCE;
  }

  public static AccountIdProvider newInstance() {
    return new AccountIdProvider();
  }
}
