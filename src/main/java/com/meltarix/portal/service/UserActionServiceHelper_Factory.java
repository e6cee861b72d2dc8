/*
 * Dagger factory that builds a new UserActionServiceHelper from a PushManager provider and a
 * Preferences provider on each get(); newInstance takes the two objects directly.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionServiceHelper_Factory implements Factory<UserActionServiceHelper> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public UserActionServiceHelper_Factory(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserActionServiceHelper get() {
    // Each call reads both providers and returns a fresh helper, so this factory shares no
    // instance.
    return new UserActionServiceHelper(pushManagerProvider.get(), preferencesProvider.get());
  }

  /**
   * Only stores the providers; nothing is read until get() is called.
   */
  public static UserActionServiceHelper_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new UserActionServiceHelper_Factory(pushManagerProvider, preferencesProvider);
  }

  public static UserActionServiceHelper newInstance(PushManager pushManager,
      Preferences preferences) {
    return new UserActionServiceHelper(pushManager, preferences);
  }
}
