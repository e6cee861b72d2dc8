/*
 * Exposes the module's app context through Dagger's Factory interface. Each get calls the module
 * again, so the component wraps create's result in SingleCheck to reuse one Context. A null from
 * the module becomes a NullPointerException with the message shown.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideAppContextFactory(
      MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static MailListInjectionModule_ProvideAppContextFactory create(
      MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
