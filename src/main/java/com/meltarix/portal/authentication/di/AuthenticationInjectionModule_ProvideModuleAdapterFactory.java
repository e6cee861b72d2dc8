/*
 * Exposes the module's provideModuleAdapter result as the AuthenticationModuleAdapter binding. It
 * keeps only the module, asks it again on every get and never caches the adapter.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideModuleAdapterFactory implements Factory<AuthenticationModuleAdapter> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideModuleAdapterFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static AuthenticationInjectionModule_ProvideModuleAdapterFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideModuleAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers such as the account
   * provider detector always receive an adapter.
   */
  public static AuthenticationModuleAdapter provideModuleAdapter(
      AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
