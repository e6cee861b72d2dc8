/*
 * Assigns the featureManager and preferences fields of an existing
 * NewsPushSubscriptionUpdateWorker. injectMembers pulls one value from each stored provider, the
 * feature manager first and then preferences, and hands each value to its static setter.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPushSubscriptionUpdateWorker_MembersInjector implements MembersInjector<NewsPushSubscriptionUpdateWorker> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public NewsPushSubscriptionUpdateWorker_MembersInjector(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsPushSubscriptionUpdateWorker> create(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    return new NewsPushSubscriptionUpdateWorker_MembersInjector(featureManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsPushSubscriptionUpdateWorker instance) {
    // If the feature manager provider throws, preferences is left unset, because the second call
    // never runs.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The setters write fields directly, so those fields need package access in the worker class.
   * Each setter also works alone with any instance and value.
   */
  public static void injectFeatureManager(NewsPushSubscriptionUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectPreferences(NewsPushSubscriptionUpdateWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
