/*
 * Creates CardDavConfigBlock objects for Dagger from one SharedPreferences provider. get() hands
 * each block its own DoubleCheck lazy, which calls the provider at most once and then returns the
 * cached instance. newInstance() bypasses the provider and uses a Lazy that the caller supplies.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDavConfigBlock_Factory implements Factory<CardDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CardDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CardDavConfigBlock get() {
    // Building the block therefore costs no preferences access; that access happens on the block's
    // first read through the Lazy.
    return new CardDavConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static CardDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CardDavConfigBlock_Factory(preferencesProvider);
  }

  public static CardDavConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new CardDavConfigBlock(preferences);
  }
}
