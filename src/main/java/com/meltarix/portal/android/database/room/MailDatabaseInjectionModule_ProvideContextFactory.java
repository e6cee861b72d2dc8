/*
 * Supplies the Context from MailDatabaseInjectionModule to Dagger: get and the static
 * provideContext both call the module's provideContext on each call and reject a null result.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailDatabaseInjectionModule_ProvideContextFactory implements Factory<Context> {
  // Module instance every get call delegates to.
  private final MailDatabaseInjectionModule module;

  public MailDatabaseInjectionModule_ProvideContextFactory(MailDatabaseInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MailDatabaseInjectionModule_ProvideContextFactory create(
      MailDatabaseInjectionModule module) {
    return new MailDatabaseInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MailDatabaseInjectionModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
