package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideTrackAndTraceDbCleaner binding of AccountCleanupModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideTrackAndTraceDbCleaner(module);
  }

  public static AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory(module);
  }

  public static AccountDataHolder provideTrackAndTraceDbCleaner(AccountCleanupModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackAndTraceDbCleaner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
