package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCustomTabsLauncherFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static MailListInjectionModule_ProvideCustomTabsLauncherFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
