/*
 * Dagger members injector that sets PushController's package-visible pushManager field.
 * injectMembers pulls a fresh value from the provider on every call, and injectPushManager lets a
 * component set the field directly without a provider.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.core.controller.rest.PushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushController_MembersInjector implements MembersInjector<PushController> {
  private final Provider<PushManager> pushManagerProvider;

  public PushController_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<PushController> create(Provider<PushManager> pushManagerProvider) {
    return new PushController_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(PushController instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectPushManager(PushController instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
