/*
 * Supplies the SecurityPushSubscriber binding from the security verification module, checking on
 * each get() that the module did not return null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushSubscriber get() {
    // Routed through the static method so the null check is shared with callers that hold only a
    // module.
    return provideSecurityPushSubscriber(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(module);
  }

  public static SecurityPushSubscriber provideSecurityPushSubscriber(
      SecurityVerificationDaggerModule instance) {
    // On null, throws NullPointerException with this message; otherwise returns whatever object
    // the module built.
    return Preconditions.checkNotNull(instance.provideSecurityPushSubscriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
