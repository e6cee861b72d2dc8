/*
 * Supplies ClientConfirmationPromptConfigBlock objects to Dagger. The factory keeps a
 * SharedPreferences provider, and get() passes it to each new block wrapped in a DoubleCheck lazy.
 * That wrapper resolves the preferences on first access and reuses them afterwards. create() wraps
 * a provider in a factory, and newInstance() builds from an existing Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfirmationPromptConfigBlock_Factory implements Factory<ClientConfirmationPromptConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ClientConfirmationPromptConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientConfirmationPromptConfigBlock get() {
    // Each block gets a separate lazy, so the preferences are resolved once per block and not once
    // per factory.
    return new ClientConfirmationPromptConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static ClientConfirmationPromptConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ClientConfirmationPromptConfigBlock_Factory(preferencesProvider);
  }

  public static ClientConfirmationPromptConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new ClientConfirmationPromptConfigBlock(preferences);
  }
}
