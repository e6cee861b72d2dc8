package com.meltarix.portal.android.onlinestorage.injection.module;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the provideMainThreadHandler binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainThreadHandler(module);
  }

  public static ApplicationModule_ProvideMainThreadHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadHandlerFactory(module);
  }

  public static Handler provideMainThreadHandler(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideMainThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
