/*
 * Supplies AccountDeletionUriBuilder objects, which need no dependencies, so create always returns
 * the one shared INSTANCE while get builds a new builder on each call.
 */
package com.meltarix.portal.account.deletion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeletionUriBuilder_Factory implements Factory<AccountDeletionUriBuilder> {
  private static final AccountDeletionUriBuilder_Factory INSTANCE = new AccountDeletionUriBuilder_Factory();

  @Override
  public AccountDeletionUriBuilder get() {
    return newInstance();
  }

  public static AccountDeletionUriBuilder_Factory create() {
    return INSTANCE;
  }

  public static AccountDeletionUriBuilder newInstance() {
    return new AccountDeletionUriBuilder();
  }
}
