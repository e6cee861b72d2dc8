/*
 * Hands the module's provideAppContext result to Dagger as the Context binding. get goes through
 * provideAppContext, which calls the module on each request and throws NullPointerException with
 * the stated message if the module returns null, so consumers never receive a null Context.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAppContextFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AuthenticationInjectionModule_ProvideAppContextFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
