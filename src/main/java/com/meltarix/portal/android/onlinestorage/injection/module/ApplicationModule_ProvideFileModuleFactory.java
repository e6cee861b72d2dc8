package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the provideFileModule binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideFileModuleFactory implements Factory<FileModule> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileModuleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileModule get() {
    return provideFileModule(module);
  }

  public static ApplicationModule_ProvideFileModuleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileModuleFactory(module);
  }

  public static FileModule provideFileModule(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideFileModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
