/*
 * Builds NavigationDrawerManager instances for Dagger from three providers: preferences, feature
 * manager and a background coroutine dispatcher. create only wraps the providers. Each get
 * resolves every provider again and calls newInstance, so unless a scope caches the result, each
 * call yields a new manager. newInstance passes its arguments in the constructor's order and can
 * be used without a factory.
 */
package com.meltarix.portal.navigationDrawer;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationDrawerManager_Factory implements Factory<NavigationDrawerManager> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NavigationDrawerManager_Factory(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NavigationDrawerManager get() {
    // The providers are resolved in argument order; if one throws, no manager is built.
    return newInstance(preferencesProvider.get(), featureManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static NavigationDrawerManager_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new NavigationDrawerManager_Factory(preferencesProvider, featureManagerProvider, backgroundDispatcherProvider);
  }

  public static NavigationDrawerManager newInstance(Preferences preferences,
      FeatureManager featureManager, CoroutineDispatcher backgroundDispatcher) {
    // The parameter order here must match the NavigationDrawerManager constructor exactly.
    return new NavigationDrawerManager(preferences, featureManager, backgroundDispatcher);
  }
}
