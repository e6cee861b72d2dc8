/*
 * A Dagger Factory that supplies a DataStoreProvider by delegating to
 * AccountInjectionModule.provideDataStoreProvider, with a null check on the result.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideDataStoreProviderFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    // Delegates to the static method, so the component and this instance share one code path. No
    // caching happens here.
    return provideDataStoreProvider(module);
  }

  public static AccountInjectionModule_ProvideDataStoreProviderFactory create(
      AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AccountInjectionModule instance) {
    // A null result from the module causes an exception carrying this message, so an injected
    // DataStoreProvider is never null.
    return Preconditions.checkNotNull(instance.provideDataStoreProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
