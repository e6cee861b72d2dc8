/*
 * Exposes MailListInjectionModule's ad manager builder extension through Dagger's Factory
 * interface. Both get and the static provideAdManagerBuilderExtension call the module method again
 * each time, with no caching. If the module returns null, a NullPointerException is thrown with
 * the message shown. The component calls the static method directly rather than holding a factory
 * instance.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory implements Factory<AdManagerBuilderExtensionInterface> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(
      MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public AdManagerBuilderExtensionInterface get() {
    return provideAdManagerBuilderExtension(module);
  }

  public static MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory create(
      MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(module);
  }

  public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtension(
      MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAdManagerBuilderExtension(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
