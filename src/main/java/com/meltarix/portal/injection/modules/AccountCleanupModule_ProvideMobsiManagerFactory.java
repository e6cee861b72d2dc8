/*
 * Supplies an AccountDataHolder that the module's provideMobsiManager builds from a uuid String.
 * get fetches the uuid from its provider first and then hands it over, and a null result ends in a
 * NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideMobsiManagerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * A bare String provider with no qualifier visible here, carrying the uuid that is passed to the
   * module.
   */
  private final Provider<String> uuidProvider;

  public AccountCleanupModule_ProvideMobsiManagerFactory(AccountCleanupModule module,
      Provider<String> uuidProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The uuid is read on every call, so the holder is built from whatever String the provider
    // returns at that moment.
    return provideMobsiManager(module, uuidProvider.get());
  }

  public static AccountCleanupModule_ProvideMobsiManagerFactory create(AccountCleanupModule module,
      Provider<String> uuidProvider) {
    return new AccountCleanupModule_ProvideMobsiManagerFactory(module, uuidProvider);
  }

  public static AccountDataHolder provideMobsiManager(AccountCleanupModule instance, String uuid) {
    return Preconditions.checkNotNull(instance.provideMobsiManager(uuid), "Cannot return null from a non-@Nullable @Provides method");
  }
}
