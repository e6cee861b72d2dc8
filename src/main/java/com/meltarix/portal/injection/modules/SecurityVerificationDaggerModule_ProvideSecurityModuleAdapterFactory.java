/*
 * Supplies the SecurityVerificationModuleAdapter binding by calling the security verification
 * module's provide method on each get() and rejecting null. The factory holds only the module, so
 * it takes no other dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityVerificationModuleAdapter get() {
    return provideSecurityModuleAdapter(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory create(
      SecurityVerificationDaggerModule module) {
    // Equivalent to the public constructor; it only wraps the given module.
    return new SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory(module);
  }

  public static SecurityVerificationModuleAdapter provideSecurityModuleAdapter(
      SecurityVerificationDaggerModule instance) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSecurityModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
