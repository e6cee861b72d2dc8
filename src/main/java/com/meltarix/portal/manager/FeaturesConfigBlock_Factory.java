/*
 * Assembles FeaturesConfigBlock objects for Dagger from three providers. The providers supply
 * SharedPreferences, a SmartFolderServiceSwitcher and a TrafficControlPreferencesWrapper. Only the
 * preferences are deferred behind a DoubleCheck lazy, which resolves them on the block's first
 * access and caches them. The switcher and wrapper are fetched right away in get(). create()
 * stores all three providers, and newInstance() lets callers build a block from objects they
 * already hold.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesConfigBlock_Factory implements Factory<FeaturesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  public FeaturesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartFolderServiceSwitcherProvider = smartFolderServiceSwitcherProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
  }

  @Override
  public FeaturesConfigBlock get() {
    // The two eager dependencies are fetched from their providers at this point. Whether each call
    // returns a new or a shared switcher and wrapper depends on how those providers are bound. The
    // preferences wait behind a lazy that is new for each block.
    return new FeaturesConfigBlock(DoubleCheck.lazy(preferencesProvider),
        smartFolderServiceSwitcherProvider.get(),
        trafficControlPreferencesWrapperProvider.get());
  }

  public static FeaturesConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    return new FeaturesConfigBlock_Factory(preferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider);
  }

  /**
   * Arguments must follow the constructor's order: the preferences Lazy first, then the switcher,
   * then the traffic-control wrapper.
   */
  public static FeaturesConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      SmartFolderServiceSwitcher smartFolderServiceSwitcher,
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper) {
    return new FeaturesConfigBlock(preferences, smartFolderServiceSwitcher, trafficControlPreferencesWrapper);
  }
}
