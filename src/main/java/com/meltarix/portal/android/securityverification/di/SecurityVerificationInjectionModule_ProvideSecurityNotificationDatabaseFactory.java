/*
 * Turns the module's database method into a Factory that depends on a context provider. The
 * context is obtained lazily through that provider and handed to the module, which builds the
 * database.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory implements Factory<SecurityNotificationDatabase> {
  private final SecurityVerificationInjectionModule module;

  /**
   * Holds the provider itself rather than a context, so the context is resolved on each get
   * instead of when this factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityNotificationDatabase get() {
    // Each call fetches the context and asks the module for a database again; sharing one database
    // depends on whatever provider wraps this factory.
    return provideSecurityNotificationDatabase(module, contextProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory create(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(module, contextProvider);
  }

  public static SecurityNotificationDatabase provideSecurityNotificationDatabase(SecurityVerificationInjectionModule instance, Context context) {
    // A null database from the module throws NullPointerException with the message below rather
    // than reaching callers.
    return Preconditions.checkNotNull(instance.provideSecurityNotificationDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
