package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.DavSyncInitializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideDavSyncInitializer binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDavSyncInitializerFactory implements Factory<DavSyncInitializer> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideDavSyncInitializerFactory(ApplicationModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DavSyncInitializer get() {
    return provideDavSyncInitializer(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideDavSyncInitializerFactory create(ApplicationModule module, Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideDavSyncInitializerFactory(module, appContextProvider);
  }

  public static DavSyncInitializer provideDavSyncInitializer(ApplicationModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.provideDavSyncInitializer(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
