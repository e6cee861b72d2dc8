package com.meltarix.portal.injection.modules;

import com.meltarix.portal.developer.DeveloperOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideDeveloperOptions binding of DeveloperModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperModule_ProvideDeveloperOptionsFactory implements Factory<DeveloperOptions> {
  private final DeveloperModule module;

  public DeveloperModule_ProvideDeveloperOptionsFactory(DeveloperModule module) {
    this.module = module;
  }

  @Override
  public DeveloperOptions get() {
    return provideDeveloperOptions(module);
  }

  public static DeveloperModule_ProvideDeveloperOptionsFactory create(DeveloperModule module) {
    return new DeveloperModule_ProvideDeveloperOptionsFactory(module);
  }

  public static DeveloperOptions provideDeveloperOptions(DeveloperModule instance) {
    return Preconditions.checkNotNull(instance.provideDeveloperOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
