package com.meltarix.portal.injection.modules;

import com.meltarix.portal.pcl.PclHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the providePclHandler binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePclHandlerFactory implements Factory<PclHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePclHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PclHandler get() {
    return providePclHandler(module);
  }

  public static ApplicationModule_ProvidePclHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePclHandlerFactory(module);
  }

  public static PclHandler providePclHandler(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePclHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
