/*
 * Provides the MailDatabase by delegating each get() to provideMailDatabase on the held module.
 * AttachmentHandler_Factory takes a Provider<MailDatabase>, which this factory can satisfy.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideMailDatabaseFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static ComposeInjectionModule_ProvideMailDatabaseFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(ComposeInjectionModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
