package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the provideHostApi binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideHostApiFactory implements Factory<HostApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHostApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HostApi get() {
    return provideHostApi(module);
  }

  public static ApplicationModule_ProvideHostApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHostApiFactory(module);
  }

  public static HostApi provideHostApi(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideHostApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
