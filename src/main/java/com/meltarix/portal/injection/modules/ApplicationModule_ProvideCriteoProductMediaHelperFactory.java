package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideCriteoProductMediaHelper binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCriteoProductMediaHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static ApplicationModule_ProvideCriteoProductMediaHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCriteoProductMediaHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
