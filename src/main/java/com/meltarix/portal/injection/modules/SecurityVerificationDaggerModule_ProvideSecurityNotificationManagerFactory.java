/*
 * Supplies the SecurityNotificationManager binding: get() forwards to the static provide method,
 * which calls the security verification module and throws on a null result instead of returning
 * it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory implements Factory<SecurityNotificationManager> {
  /**
   * Sole state; the module is kept for the factory's lifetime and consulted on every get().
   */
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityNotificationManager get() {
    return provideSecurityNotificationManager(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(module);
  }

  public static SecurityNotificationManager provideSecurityNotificationManager(
      SecurityVerificationDaggerModule instance) {
    // Every call reaches the module afresh, so this method adds no caching of its own.
    return Preconditions.checkNotNull(instance.provideSecurityNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
