/*
 * Wraps the module's security push preferences method in a Factory, offering get() plus a static
 * helper for callers that already hold a module instance.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory implements Factory<SecurityPushPreferences> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override 
  public SecurityPushPreferences get() {
    return provideSecurityPushPreferences(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(module);
  }

  /**
   * The module is called again on each use, and this factory keeps no instance of its own. A null
   * return is turned into a NullPointerException with the message shown.
   */
  public static SecurityPushPreferences provideSecurityPushPreferences(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityPushPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
