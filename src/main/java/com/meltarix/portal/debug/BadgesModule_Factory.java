/*
 * Builds a BadgesModule around an AttentionMessageSharedPreferences object, fetched from its
 * provider on each get() or supplied directly to newInstance().
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesModule_Factory implements Factory<BadgesModule> {
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  public BadgesModule_Factory(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
  }

  @Override
  public BadgesModule get() {
    // Constructs a new module per call. Any sharing of the preferences object comes from how its
    // provider is bound, not from this factory.
    return new BadgesModule(attentionMessageSharedPreferencesProvider.get());
  }

  public static BadgesModule_Factory create(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider) {
    return new BadgesModule_Factory(attentionMessageSharedPreferencesProvider);
  }

  public static BadgesModule newInstance(
      AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    return new BadgesModule(attentionMessageSharedPreferences);
  }
}
