/*
 * Sets RESTPushRegistrar's context and Play Store availability helper from two providers.
 * injectMembers pulls a value from each provider and hands it to a static setter. Each setter
 * writes the package-private field directly, so those fields must stay non-private and in this
 * package.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;

import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RESTPushRegistrar_MembersInjector implements MembersInjector<RESTPushRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public RESTPushRegistrar_MembersInjector(Provider<Context> contextProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.contextProvider = contextProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<RESTPushRegistrar> create(Provider<Context> contextProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
      return new RESTPushRegistrar_MembersInjector(contextProvider, playStoreAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(RESTPushRegistrar instance) {
    // The context is assigned before the helper. Each provider's get() runs when injection
    // happens, not when this injector is built.
    injectContext(instance, contextProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  public static void injectContext(RESTPushRegistrar instance, Context context) {
    instance.context = context;
  }

  public static void injectPlayStoreAvailabilityHelper(RESTPushRegistrar instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
