/*
 * Produces AuthorityConfigServiceStubImpl objects from two Dagger providers, one for
 * JsonAuthorityConfigFactoryFactory and one for Preferences. Both are resolved eagerly on every
 * get call and passed to newInstance, which is also usable directly when the values are already at
 * hand.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorityConfigServiceStubImpl_Factory implements Factory<AuthorityConfigServiceStubImpl> {
  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public AuthorityConfigServiceStubImpl_Factory(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorityConfigServiceStubImpl get() {
    // Neither dependency is deferred, so both providers run each time a service is requested, and
    // any failure in either surfaces here before the service exists.
    return newInstance(jsonAuthorityConfigFactoryFactoryProvider.get(), preferencesProvider.get());
  }

  public static AuthorityConfigServiceStubImpl_Factory create(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new AuthorityConfigServiceStubImpl_Factory(jsonAuthorityConfigFactoryFactoryProvider, preferencesProvider);
  }

  public static AuthorityConfigServiceStubImpl newInstance(
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
      Preferences preferences) {
    // Argument order here must match the service constructor, with the factory first and
    // preferences second.
    return new AuthorityConfigServiceStubImpl(jsonAuthorityConfigFactoryFactory, preferences);
  }
}
