/*
 * Supplies the CustomTabsLauncher from NetIdInjectionModule, which the component injects into
 * NetIdActivity. Each get calls the module again; one instance per component comes only from the
 * component's DoubleCheck wrapper.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideCustomTabsLauncherFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static NetIdInjectionModule_ProvideCustomTabsLauncherFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, so the activity's
   * injection fails at once instead of later use.
   */
  public static CustomTabsLauncher provideCustomTabsLauncher(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
