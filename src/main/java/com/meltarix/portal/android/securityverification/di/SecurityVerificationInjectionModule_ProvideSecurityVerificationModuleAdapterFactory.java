/*
 * Wraps the module's adapter method in a Factory. The component caches the result and reuses it
 * for the view model factory, the obligation fetcher and provideSecurityModuleAdapter.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override 
  public SecurityVerificationModuleAdapter get() {
    return provideSecurityVerificationModuleAdapter(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(module);
  }

  /**
   * Calls the module each time; the component's SingleCheck wrapper makes later requests return
   * the first adapter. A null result throws NullPointerException with the message given.
   */
  public static SecurityVerificationModuleAdapter provideSecurityVerificationModuleAdapter(
      SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityVerificationModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
