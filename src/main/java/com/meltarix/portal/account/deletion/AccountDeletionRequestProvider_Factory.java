/*
 * Supplies AccountDeletionRequestProvider objects through Dagger's Factory interface, drawing on
 * five Provider handles: an AccountOttProvider, an AccountPacExposer, Preferences, a
 * CoroutineDispatcher and an AccountDeletionUriBuilder. The constructor or the static create
 * method stores those handles. On each get call the factory resolves all five and passes them to
 * newInstance, which runs the constructor.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeletionRequestProvider_Factory implements Factory<AccountDeletionRequestProvider> {
  private final Provider<AccountOttProvider> accountOttProvider;

  private final Provider<AccountPacExposer> accountPacExposerProvider;

  private final Provider<Preferences> preferencesProvider;

  // The factory does not check which dispatcher this handle yields; it forwards whatever the bound
  // provider returns.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider;

  public AccountDeletionRequestProvider_Factory(Provider<AccountOttProvider> accountOttProvider,
      Provider<AccountPacExposer> accountPacExposerProvider, Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider) {
    this.accountOttProvider = accountOttProvider;
    this.accountPacExposerProvider = accountPacExposerProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.accountDeletionUriBuilderProvider = accountDeletionUriBuilderProvider;
  }

  @Override
  public AccountDeletionRequestProvider get() {
    // The providers are resolved left to right on every call, so their get calls run in this
    // order. An exception from one means the later providers are never asked, and no object is
    // built. Nothing is cached, so each successful call returns a new instance.
    return newInstance(accountOttProvider.get(), accountPacExposerProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), accountDeletionUriBuilderProvider.get());
  }

  public static AccountDeletionRequestProvider_Factory create(
      Provider<AccountOttProvider> accountOttProvider, Provider<AccountPacExposer> accountPacExposerProvider,
      Provider<Preferences> preferencesProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider) {
    return new AccountDeletionRequestProvider_Factory(accountOttProvider, accountPacExposerProvider, preferencesProvider, backgroundDispatcherProvider, accountDeletionUriBuilderProvider);
  }

  // Lets a caller that already holds the five dependencies build the object directly, without any
  // Provider lookups.
  public static AccountDeletionRequestProvider newInstance(AccountOttProvider accountOttProvider,
      AccountPacExposer accountPacExposer, Preferences preferences, CoroutineDispatcher backgroundDispatcher,
      AccountDeletionUriBuilder accountDeletionUriBuilder) {
    return new AccountDeletionRequestProvider(accountOttProvider, accountPacExposer, preferences, backgroundDispatcher, accountDeletionUriBuilder);
  }
}
