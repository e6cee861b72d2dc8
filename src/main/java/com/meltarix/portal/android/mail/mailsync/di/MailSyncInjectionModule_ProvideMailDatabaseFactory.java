/*
 * Supplies the MailDatabase from a MailSyncInjectionModule with no caching of its own: every get
 * calls the module's provideMailDatabase afresh, and a null result fails at once with a
 * NullPointerException instead of being passed on.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideMailDatabaseFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static MailSyncInjectionModule_ProvideMailDatabaseFactory create(
      MailSyncInjectionModule module) {
    return new MailSyncInjectionModule_ProvideMailDatabaseFactory(module);
  }

  /**
   * Static, so a caller holding only the module can get the null-checked value without creating a
   * factory.
   */
  public static MailDatabase provideMailDatabase(MailSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
