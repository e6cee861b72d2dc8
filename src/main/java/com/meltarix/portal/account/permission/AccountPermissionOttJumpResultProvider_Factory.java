/*
 * Builds AccountPermissionOttJumpResultProvider objects from two collaborators, an
 * AccountPermissionRequestProvider and an OttJumpUrlProvider from the ottjump package. Both arrive
 * as Dagger providers, and the factories in this package and in ottjump are what produce them, so
 * a single get here can build a chain of new objects. create stores the providers, get resolves
 * them, and newInstance calls the constructor.
 */
package com.meltarix.portal.account.permission;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPermissionOttJumpResultProvider_Factory implements Factory<AccountPermissionOttJumpResultProvider> {
  private final Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

  private final Provider<OttJumpUrlProvider> ottJumpUrlProvider;

  public AccountPermissionOttJumpResultProvider_Factory(
      Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProvider) {
    this.accountPermissionRequestProvider = accountPermissionRequestProvider;
    this.ottJumpUrlProvider = ottJumpUrlProvider;
  }

  @Override
  public AccountPermissionOttJumpResultProvider get() {
    // Resolves the request provider before the jump-URL provider, so object creation for the
    // request side happens first.
    return newInstance(accountPermissionRequestProvider.get(), ottJumpUrlProvider.get());
  }

  public static AccountPermissionOttJumpResultProvider_Factory create(
      Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProvider) {
    return new AccountPermissionOttJumpResultProvider_Factory(accountPermissionRequestProvider, ottJumpUrlProvider);
  }

  /**
   * Static path to the constructor that takes already built dependencies and skips provider
   * resolution.
   */
  public static AccountPermissionOttJumpResultProvider newInstance(
      AccountPermissionRequestProvider accountPermissionRequestProvider,
      OttJumpUrlProvider ottJumpUrlProvider) {
    return new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider, ottJumpUrlProvider);
  }
}
