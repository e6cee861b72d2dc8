package com.meltarix.portal.ui.maillist.view.ads;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Swipe2UpsellConfigBlock; its preferences are read lazily, on first use.
 */
public final class Swipe2UpsellConfigBlock_Factory implements Factory<Swipe2UpsellConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Swipe2UpsellConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Swipe2UpsellConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static Swipe2UpsellConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new Swipe2UpsellConfigBlock_Factory(preferencesProvider);
  }

  public static Swipe2UpsellConfigBlock newInstance(dagger.Lazy<SharedPreferences> preferences) {
    return new Swipe2UpsellConfigBlock(preferences);
  }
}
