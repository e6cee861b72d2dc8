/*
 * Lets Dagger construct PclLocalDisplayFilterManager objects from the PCL persistence provider,
 * account preferences, the Android Application and the feature manager. The four providers stay
 * unresolved until get, which pulls one value from each in that order and builds a new manager
 * through newInstance.
 */
package com.meltarix.portal.pcl;

import android.app.Application;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclLocalDisplayFilterManager_Factory implements Factory<PclLocalDisplayFilterManager> {
  /**
   * As in the message provider factory, this field is a Provider of PCLProvider despite its name,
   * so get on it returns the persistence provider.
   */
  private final Provider<PCLProvider> pclProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PclLocalDisplayFilterManager_Factory(Provider<PCLProvider> pclProvider,
      Provider<Preferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.pclProvider = pclProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PclLocalDisplayFilterManager get() {
    return newInstance(pclProvider.get(), preferencesProvider.get(), applicationProvider.get(), featureManagerProvider.get());
  }

  public static PclLocalDisplayFilterManager_Factory create(Provider<PCLProvider> pclProvider,
      Provider<Preferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PclLocalDisplayFilterManager_Factory(pclProvider, preferencesProvider, applicationProvider, featureManagerProvider);
  }

  /**
   * Takes the dependencies already resolved, so it calls no provider and can build a manager
   * without an object graph, for example when each argument is supplied by hand.
   */
  public static PclLocalDisplayFilterManager newInstance(PCLProvider pclProvider,
      Preferences preferences, Application application, FeatureManager featureManager) {
    return new PclLocalDisplayFilterManager(pclProvider, preferences, application, featureManager);
  }
}
