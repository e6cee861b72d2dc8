/*
 * Supplies AccountPermissionRequestProvider objects built from four dependencies: an
 * AccountOttProvider, the account Preferences, a background CoroutineDispatcher and an
 * AccountPermissionUriBuilder. create keeps the four providers; get resolves each of them in
 * constructor order and hands the results to newInstance. Because get asks every provider anew, an
 * unscoped binding yields a new AccountOttProvider and a new AccountPermissionUriBuilder for each
 * request provider built. The URI builder itself comes from AccountPermissionUriBuilder_Factory,
 * which needs only a Context.
 */
package com.meltarix.portal.account.permission;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountPermissionRequestProvider_Factory implements Factory<AccountPermissionRequestProvider> {
  private final Provider<AccountOttProvider> accountOttProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Last constructor argument; its own factory builds it from a Context.
   */
  private final Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

  public AccountPermissionRequestProvider_Factory(
      Provider<AccountOttProvider> accountOttProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider) {
    this.accountOttProvider = accountOttProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.accountPermissionUriBuilderProvider = accountPermissionUriBuilderProvider;
  }

  @Override
  public AccountPermissionRequestProvider get() {
    // The four get calls run left to right, in the same order as the constructor parameters, and
    // any of them may build a new object.
    return newInstance(accountOttProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), accountPermissionUriBuilderProvider.get());
  }

  public static AccountPermissionRequestProvider_Factory create(
      Provider<AccountOttProvider> accountOttProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider) {
    return new AccountPermissionRequestProvider_Factory(accountOttProvider, preferencesProvider, backgroundDispatcherProvider, accountPermissionUriBuilderProvider);
  }

  /**
   * Parameter order must stay in step with the constructor: account provider, preferences,
   * dispatcher, URI builder.
   */
  public static AccountPermissionRequestProvider newInstance(AccountOttProvider accountOttProvider,
      Preferences preferences, CoroutineDispatcher backgroundDispatcher,
      AccountPermissionUriBuilder accountPermissionUriBuilder) {
    return new AccountPermissionRequestProvider(accountOttProvider, preferences, backgroundDispatcher, accountPermissionUriBuilder);
  }
}
