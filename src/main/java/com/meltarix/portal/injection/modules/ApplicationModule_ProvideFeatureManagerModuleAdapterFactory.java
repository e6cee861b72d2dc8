package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.manager.PayMailManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFeatureManagerModuleAdapter binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFeatureManagerModuleAdapterFactory implements Factory<FeatureManagerModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public ApplicationModule_ProvideFeatureManagerModuleAdapterFactory(ApplicationModule module, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<PayMailManager> payMailManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public FeatureManagerModuleAdapter get() {
    return provideFeatureManagerModuleAdapter(module, preferencesProvider.get(), featureManagerProvider.get(), payMailManagerProvider.get());
  }

  public static ApplicationModule_ProvideFeatureManagerModuleAdapterFactory create(ApplicationModule module, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<PayMailManager> payMailManagerProvider) {
    return new ApplicationModule_ProvideFeatureManagerModuleAdapterFactory(module, preferencesProvider, featureManagerProvider, payMailManagerProvider);
  }

  public static FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(ApplicationModule instance, Preferences preferences, FeatureManager featureManager, PayMailManager payMailManager) {
    return Preconditions.checkNotNull(instance.provideFeatureManagerModuleAdapter(preferences, featureManager, payMailManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
