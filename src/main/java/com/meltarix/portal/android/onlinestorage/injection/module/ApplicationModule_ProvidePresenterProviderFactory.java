package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the providePresenterProvider binding of ApplicationModule.
 */
public final class ApplicationModule_ProvidePresenterProviderFactory implements Factory<PresenterProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePresenterProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PresenterProvider get() {
    return providePresenterProvider(module);
  }

  public static ApplicationModule_ProvidePresenterProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePresenterProviderFactory(module);
  }

  public static PresenterProvider providePresenterProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePresenterProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
