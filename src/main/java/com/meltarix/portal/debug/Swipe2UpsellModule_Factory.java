/*
 * Dagger factory for Swipe2UpsellModule, built from a context and the
 * Swipe2UpsellDebugPreferences. get resolves both providers on each call and returns a new module,
 * so calls share nothing beyond what the providers themselves return. create builds the factory
 * from providers, and newInstance builds the module from values that are already resolved.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Swipe2UpsellModule_Factory implements Factory<Swipe2UpsellModule> {
  private final Provider<Context> contextProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  public Swipe2UpsellModule_Factory(Provider<Context> contextProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
  }

  @Override
  public Swipe2UpsellModule get() {
    return new Swipe2UpsellModule(contextProvider.get(), swipe2UpsellDebugPreferencesProvider.get());
  }

  public static Swipe2UpsellModule_Factory create(Provider<Context> contextProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider) {
    return new Swipe2UpsellModule_Factory(contextProvider, swipe2UpsellDebugPreferencesProvider);
  }

  public static Swipe2UpsellModule newInstance(Context context,
      Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences) {
    return new Swipe2UpsellModule(context, swipe2UpsellDebugPreferences);
  }
}
