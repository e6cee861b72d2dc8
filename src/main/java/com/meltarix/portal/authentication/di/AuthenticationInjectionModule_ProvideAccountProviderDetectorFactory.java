/*
 * Supplies an AccountProviderDetector to Dagger by passing a Context and an
 * AuthenticationModuleAdapter to the module's provideAccountProviderDetector. Both providers are
 * stored at construction and read only inside get, so each get asks them for fresh values and
 * builds the detector again. A null result from the module fails with NullPointerException instead
 * of reaching a consumer.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory implements Factory<AccountProviderDetector> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  public AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  @Override
  public AccountProviderDetector get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // adapter provider.
    return provideAccountProviderDetector(module, contextProvider.get(), authenticationModuleAdapterProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory create(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    return new AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(module, contextProvider, authenticationModuleAdapterProvider);
  }

  /**
   * Static entry that callers holding ready values can use without a factory; it applies the same
   * null check as get.
   */
  public static AccountProviderDetector provideAccountProviderDetector(
      AuthenticationInjectionModule instance, Context context,
      AuthenticationModuleAdapter authenticationModuleAdapter) {
    return Preconditions.checkNotNull(instance.provideAccountProviderDetector(context, authenticationModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
