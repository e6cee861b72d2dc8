/*
 * Builds AccountCapabilities objects for Dagger from a Provider of Preferences; each get() takes a
 * Preferences value from that provider and passes it to newInstance, which constructs a new
 * AccountCapabilities.
 */
package com.meltarix.portal.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCapabilities_Factory implements Factory<AccountCapabilities> {
  private final Provider<Preferences> preferencesProvider;

  public AccountCapabilities_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountCapabilities get() {
    // The provider is queried on every call, not once when the factory is built.
    return newInstance(preferencesProvider.get());
  }

  public static AccountCapabilities_Factory create(Provider<Preferences> preferencesProvider) {
    return new AccountCapabilities_Factory(preferencesProvider);
  }

  public static AccountCapabilities newInstance(Preferences preferences) {
    return new AccountCapabilities(preferences);
  }
}
