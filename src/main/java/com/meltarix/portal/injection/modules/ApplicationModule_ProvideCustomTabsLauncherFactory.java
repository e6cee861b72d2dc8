package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideCustomTabsLauncher binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomTabsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static ApplicationModule_ProvideCustomTabsLauncherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
