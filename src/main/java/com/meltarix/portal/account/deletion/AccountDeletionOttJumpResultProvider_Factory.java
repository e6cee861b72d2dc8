/*
 * Supplies AccountDeletionOttJumpResultProvider objects through Dagger's Factory interface. The
 * factory keeps two Provider handles, one for an AccountDeletionRequestProvider and one for an
 * OttJumpUrlProvider. On each get call it resolves both handles and passes the results to
 * newInstance, which runs the constructor.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeletionOttJumpResultProvider_Factory implements Factory<AccountDeletionOttJumpResultProvider> {
  private final Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

  private final Provider<OttJumpUrlProvider> ottJumpUrlProvider;

  public AccountDeletionOttJumpResultProvider_Factory(
      Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProvider) {
    this.accountDeletionRequestProvider = accountDeletionRequestProvider;
    this.ottJumpUrlProvider = ottJumpUrlProvider;
  }

  @Override
  public AccountDeletionOttJumpResultProvider get() {
    // Nothing is cached here, so every call asks both providers again and constructs a new object.
    return newInstance(accountDeletionRequestProvider.get(), ottJumpUrlProvider.get());
  }

  public static AccountDeletionOttJumpResultProvider_Factory create(
      Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProvider) {
    return new AccountDeletionOttJumpResultProvider_Factory(accountDeletionRequestProvider, ottJumpUrlProvider);
  }

  // Lets a caller that already holds both dependencies build the object directly, with no Provider
  // lookups.
  public static AccountDeletionOttJumpResultProvider newInstance(
      AccountDeletionRequestProvider accountDeletionRequestProvider, OttJumpUrlProvider ottJumpUrlProvider) {
    return new AccountDeletionOttJumpResultProvider(accountDeletionRequestProvider, ottJumpUrlProvider);
  }
}
