package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTracoConsentStorage binding of AccountCleanupModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideTracoConsentStorageFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public AccountCleanupModule_ProvideTracoConsentStorageFactory(AccountCleanupModule module, Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.module = module;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideTracoConsentStorage(module, tracoUserConsentStorageProvider.get());
  }

  public static AccountCleanupModule_ProvideTracoConsentStorageFactory create(AccountCleanupModule module, Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new AccountCleanupModule_ProvideTracoConsentStorageFactory(module, tracoUserConsentStorageProvider);
  }

  public static AccountDataHolder provideTracoConsentStorage(AccountCleanupModule instance, TracoUserConsentStorage tracoUserConsentStorage) {
    return Preconditions.checkNotNull(instance.provideTracoConsentStorage(tracoUserConsentStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
