/*
 * Wraps the module's push subscriber method in a Factory. The component caches the first result
 * behind SingleCheck and returns that instance from provideSecurityPushSubscriber.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override 
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(module);
  }

  /**
   * Queries the module on every invocation without caching. A null subscriber throws
   * NullPointerException, so callers of get() never see null.
   */
  public static SecurityPushSubscriber provideSecurityPushSubscriber(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityPushSubscriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
