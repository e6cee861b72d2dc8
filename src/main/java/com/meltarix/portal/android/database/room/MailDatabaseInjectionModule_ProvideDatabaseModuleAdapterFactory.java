/*
 * Supplies the DatabaseModuleAdapter from MailDatabaseInjectionModule to Dagger: get forwards to
 * the static provideDatabaseModuleAdapter, which calls the module again on every request and
 * rejects null. No instance is cached here, so any reuse depends on the module or on scoping
 * elsewhere.
 */
package com.meltarix.portal.android.database.room;

import com.meltarix.portal.android.database.DatabaseModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory implements Factory<DatabaseModuleAdapter> {
  // Module that builds the adapter on each get call.
  private final MailDatabaseInjectionModule module;

  public MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory(
      MailDatabaseInjectionModule module) {
    this.module = module;
  }

  @Override
  public DatabaseModuleAdapter get() {
    return provideDatabaseModuleAdapter(module);
  }

  public static MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory create(
      MailDatabaseInjectionModule module) {
    return new MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory(module);
  }

  public static DatabaseModuleAdapter provideDatabaseModuleAdapter(
      MailDatabaseInjectionModule instance) {
    // A null adapter from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDatabaseModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
