/*
 * Supplies the Context from LoginInjectionModule, rejecting null. In the component this factory is
 * wrapped in SingleCheck and created first, because the referrer, preferences and user agent
 * bindings read it.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideContextFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LoginInjectionModule_ProvideContextFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideContextFactory(module);
  }

  /**
   * The module method runs on every call. Caching comes only from the SingleCheck wrapper.
   */
  public static Context provideContext(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
