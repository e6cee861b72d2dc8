package com.meltarix.portal.injection.modules;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFeatureManager binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final ApplicationModule module;

  private final Provider<FeatureProvider> mailPrefManagerProvider;

  public ApplicationModule_ProvideFeatureManagerFactory(ApplicationModule module, Provider<FeatureProvider> mailPrefManagerProvider) {
    this.module = module;
    this.mailPrefManagerProvider = mailPrefManagerProvider;
  }

  @Override
  public FeatureManager get() {
    return provideFeatureManager(module, mailPrefManagerProvider.get());
  }

  public static ApplicationModule_ProvideFeatureManagerFactory create(ApplicationModule module, Provider<FeatureProvider> mailPrefManagerProvider) {
    return new ApplicationModule_ProvideFeatureManagerFactory(module, mailPrefManagerProvider);
  }

  public static FeatureManager provideFeatureManager(ApplicationModule instance, FeatureProvider mailPrefManager) {
    return Preconditions.checkNotNull(instance.provideFeatureManager(mailPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
