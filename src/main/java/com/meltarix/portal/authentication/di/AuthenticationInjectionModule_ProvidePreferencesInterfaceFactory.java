/*
 * Supplies a PreferencesInterface by asking AuthenticationInjectionModule for it on every get()
 * call. create() or the constructor binds the module instance, and get() then goes through the
 * static providePreferencesInterface, which rejects a null result.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory implements Factory<PreferencesInterface> {
  /**
   * Module whose providePreferencesInterface() is called again on each get(); the factory keeps no
   * cached result of its own.
   */
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public PreferencesInterface get() {
    return providePreferencesInterface(module);
  }

  public static AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(module);
  }

  public static PreferencesInterface providePreferencesInterface(
      AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.providePreferencesInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
