/*
 * Builds the IdentityDatabase binding from the module's provideIdentityDatabase method. Unlike the
 * other module methods used here, that method takes a Context, so get() first resolves the Context
 * from its provider and then passes it in.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.Context;

import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeInjectionModule_ProvideIdentityDatabaseFactory implements Factory<IdentityDatabase> {
  private final ComposeInjectionModule module;

  private final Provider<Context> contextProvider;

  public ComposeInjectionModule_ProvideIdentityDatabaseFactory(ComposeInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityDatabase get() {
    // The Context is fetched on every call, so the module receives whatever the context binding
    // yields at that moment.
    return provideIdentityDatabase(module, contextProvider.get());
  }

  public static ComposeInjectionModule_ProvideIdentityDatabaseFactory create(
      ComposeInjectionModule module, Provider<Context> contextProvider) {
    return new ComposeInjectionModule_ProvideIdentityDatabaseFactory(module, contextProvider);
  }

  public static IdentityDatabase provideIdentityDatabase(ComposeInjectionModule instance,
      Context context) {
    // A null database from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIdentityDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
