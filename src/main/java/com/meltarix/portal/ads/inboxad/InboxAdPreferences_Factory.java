/*
 * Supplies InboxAdPreferences by resolving a context, the advertisement config block and the
 * account Preferences on each get and passing them to the constructor through newInstance.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdPreferences_Factory implements Factory<InboxAdPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  /**
   * Holds the account-level Preferences; this field and the matching constructor parameter use the
   * accountPreferences name while the type is simply Preferences.
   */
  private final Provider<Preferences> accountPreferencesProvider;

  public InboxAdPreferences_Factory(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public InboxAdPreferences get() {
    // The order is context, config block, then account preferences, matching the constructor; each
    // call produces a new InboxAdPreferences.
    return newInstance(contextProvider.get(), advertisementConfigBlockProvider.get(), accountPreferencesProvider.get());
  }

  public static InboxAdPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> accountPreferencesProvider) {
    return new InboxAdPreferences_Factory(contextProvider, advertisementConfigBlockProvider, accountPreferencesProvider);
  }

  /**
   * Callable directly with resolved objects, bypassing all three providers.
   */
  public static InboxAdPreferences newInstance(Context context,
      AdvertisementConfigBlock advertisementConfigBlock, Preferences accountPreferences) {
    return new InboxAdPreferences(context, advertisementConfigBlock, accountPreferences);
  }
}
