/*
 * Supplies MailDatabase to Dagger by fetching a Context from contextProvider and passing it to the
 * module's provideMailDatabase. Each get call repeats both the provider lookup and the module
 * call; nothing is cached here, so reuse of a single database depends on the module or on scoping
 * elsewhere.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailDatabaseInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailDatabaseInjectionModule module;

  // Resolved lazily, at every get call rather than at construction.
  private final Provider<Context> contextProvider;

  public MailDatabaseInjectionModule_ProvideMailDatabaseFactory(MailDatabaseInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module, contextProvider.get());
  }

  public static MailDatabaseInjectionModule_ProvideMailDatabaseFactory create(
      MailDatabaseInjectionModule module, Provider<Context> contextProvider) {
    return new MailDatabaseInjectionModule_ProvideMailDatabaseFactory(module, contextProvider);
  }

  public static MailDatabase provideMailDatabase(MailDatabaseInjectionModule instance,
      Context context) {
    // A null database from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMailDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
