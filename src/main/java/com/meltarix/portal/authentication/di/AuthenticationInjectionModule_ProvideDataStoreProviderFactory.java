/*
 * Exposes the module's provideDataStoreProvider result to Dagger as the DataStoreProvider binding.
 * The only state is the module, and each get calls the module method again rather than reusing an
 * earlier result.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideDataStoreProviderFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module);
  }

  public static AuthenticationInjectionModule_ProvideDataStoreProviderFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null.
   */
  public static DataStoreProvider provideDataStoreProvider(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDataStoreProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
