/*
 * Supplies FeatureManagerModuleAdapterImpl instances to Dagger from providers of Preferences,
 * FeatureManager and PayMailManager. get() pulls one value from each provider in that order and
 * hands them to newInstance, so every call builds a new adapter; create and the constructor only
 * store the providers.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureManagerModuleAdapterImpl_Factory implements Factory<FeatureManagerModuleAdapterImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public FeatureManagerModuleAdapterImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public FeatureManagerModuleAdapterImpl get() {
    // A provider that throws here stops the build before the adapter's constructor runs, and the
    // providers after it are not asked.
    return newInstance(preferencesProvider.get(), featureManagerProvider.get(), payMailManagerProvider.get());
  }

  public static FeatureManagerModuleAdapterImpl_Factory create(
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new FeatureManagerModuleAdapterImpl_Factory(preferencesProvider, featureManagerProvider, payMailManagerProvider);
  }

  /**
   * Direct path for callers that hold all three dependencies; nothing is checked before the
   * constructor call.
   */
  public static FeatureManagerModuleAdapterImpl newInstance(Preferences preferences,
      FeatureManager featureManager, PayMailManager payMailManager) {
    return new FeatureManagerModuleAdapterImpl(preferences, featureManager, payMailManager);
  }
}
