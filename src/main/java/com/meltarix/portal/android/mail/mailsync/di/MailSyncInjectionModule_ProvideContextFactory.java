/*
 * Supplies the Context from a MailSyncInjectionModule: get delegates to the static provideContext,
 * which calls the module each time and throws a NullPointerException carrying a message when the
 * module returns null, since the binding is not marked nullable.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideContextFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MailSyncInjectionModule_ProvideContextFactory create(MailSyncInjectionModule module) {
    return new MailSyncInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MailSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
