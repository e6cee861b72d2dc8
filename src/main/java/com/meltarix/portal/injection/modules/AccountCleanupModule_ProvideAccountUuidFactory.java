/*
 * Supplies the account uuid String by calling the no-argument provideAccountUuid on a stored
 * AccountCleanupModule. A null uuid makes get throw a NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its type, Factory<String>, matches the uuidProvider parameters of the cleaner and Mobsi
 * factories in this package.
 */
public final class AccountCleanupModule_ProvideAccountUuidFactory implements Factory<String> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountUuidFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAccountUuid(module);
  }

  public static AccountCleanupModule_ProvideAccountUuidFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountUuidFactory(module);
  }

  public static String provideAccountUuid(AccountCleanupModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
