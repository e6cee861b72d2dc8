/*
 * Fills the preferences, feature manager and consent updater fields of a TracoUpdateWorker through
 * Dagger's MembersInjector interface. Each dependency has its own stored Provider. injectMembers
 * reads each provider once per call and writes the value into the worker with a public static
 * setter. Those setters can also be called alone to replace one field.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TracoUpdateWorker_MembersInjector implements MembersInjector<TracoUpdateWorker> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  public TracoUpdateWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
  }

  public static MembersInjector<TracoUpdateWorker> create(
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    return new TracoUpdateWorker_MembersInjector(preferencesProvider, featureManagerProvider, tracoConsentUpdaterProvider);
  }

  @Override
  public void injectMembers(TracoUpdateWorker instance) {
    // Order of writes: preferences, feature manager, consent updater. All three get() calls happen
    // during injection, so a provider that throws leaves the later fields unset.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracoConsentUpdater(instance, tracoConsentUpdaterProvider.get());
  }

  public static void injectPreferences(TracoUpdateWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(TracoUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectTracoConsentUpdater(TracoUpdateWorker instance,
      TracoConsentUpdater tracoConsentUpdater) {
    // Like the other setters, this writes the worker's field directly and returns nothing, so the
    // field must be visible from this package.
    instance.tracoConsentUpdater = tracoConsentUpdater;
  }
}
