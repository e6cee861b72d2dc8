/*
 * Supplies SharedPreferences from LoginInjectionModule for a Context taken from a provider,
 * rejecting a null result. The Context is resolved at each get(), not at creation, so the factory
 * can be built before a Context exists. In the component, both the Context provider and this
 * factory are SingleCheck-cached.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginInjectionModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final LoginInjectionModule module;

  /**
   * Stored unresolved. The component passes its cached Context provider here, so every get() sees
   * the same Context.
   */
  private final Provider<Context> contextProvider;

  public LoginInjectionModule_ProvideDefaultSharedPreferencesFactory(LoginInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the Context first, then asks the module. Without the component's wrapper, each call
    // would reach the module again.
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static LoginInjectionModule_ProvideDefaultSharedPreferencesFactory create(
      LoginInjectionModule module, Provider<Context> contextProvider) {
    return new LoginInjectionModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException. The Context is passed as given, with no
   * check in this method.
   */
  public static SharedPreferences provideDefaultSharedPreferences(LoginInjectionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDefaultSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
