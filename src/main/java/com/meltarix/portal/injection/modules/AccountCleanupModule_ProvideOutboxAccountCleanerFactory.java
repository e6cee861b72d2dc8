/*
 * Supplies an AccountDataHolder from the no-argument provideOutboxAccountCleaner of a stored
 * AccountCleanupModule, and throws a NullPointerException if that method returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideOutboxAccountCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideOutboxAccountCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    // Holds no state besides the module, so get repeats the module call each time. Any reuse of
    // one cleaner has to come from scoping elsewhere.
    return provideOutboxAccountCleaner(module);
  }

  public static AccountCleanupModule_ProvideOutboxAccountCleanerFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideOutboxAccountCleanerFactory(module);
  }

  public static AccountDataHolder provideOutboxAccountCleaner(AccountCleanupModule instance) {
    return Preconditions.checkNotNull(instance.provideOutboxAccountCleaner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
