package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the provideCustomTubsLauncher binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideCustomTubsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomTubsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTubsLauncher(module);
  }

  public static ApplicationModule_ProvideCustomTubsLauncherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomTubsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTubsLauncher(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTubsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
