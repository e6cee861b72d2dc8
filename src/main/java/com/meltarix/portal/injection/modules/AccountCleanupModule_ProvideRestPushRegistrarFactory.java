package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideRestPushRegistrar binding of AccountCleanupModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideRestPushRegistrarFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideRestPushRegistrarFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideRestPushRegistrar(module);
  }

  public static AccountCleanupModule_ProvideRestPushRegistrarFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideRestPushRegistrarFactory(module);
  }

  public static AccountDataHolder provideRestPushRegistrar(AccountCleanupModule instance) {
    return Preconditions.checkNotNull(instance.provideRestPushRegistrar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
