/*
 * Implements AccountInjectionComponent by holding one AccountInjectionModule and forwarding each
 * provision method to the matching factory's static method. Instances come only from Builder,
 * which must be given the module before build succeeds.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountInjectionComponent implements AccountInjectionComponent {
  // The only state the component holds. It is set once in the constructor and shared by both
  // provision methods.
  private final AccountInjectionModule accountInjectionModule;

  private DaggerAccountInjectionComponent(AccountInjectionModule accountInjectionModuleParam) {
    this.accountInjectionModule = accountInjectionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AccountManager provideAccountManager() {
    // No provider is stored, so every call reaches the module anew rather than reusing an earlier
    // AccountManager.
    return AccountInjectionModule_ProvideAccountManagerFactory.provideAccountManager(accountInjectionModule);
  }

  @Override
  public DataStoreProvider provideDataStoreProvider() {
    return AccountInjectionModule_ProvideDataStoreProviderFactory.provideDataStoreProvider(accountInjectionModule);
  }

  public static final class Builder {
    private AccountInjectionModule accountInjectionModule;

    private Builder() {
    }

    public Builder accountInjectionModule(AccountInjectionModule accountInjectionModule) {
      // A null module is rejected here, when it is passed in, rather than later at build time.
      this.accountInjectionModule = Preconditions.checkNotNull(accountInjectionModule);
      return this;
    }

    public AccountInjectionComponent build() {
      // If accountInjectionModule was never called, this throws an exception naming
      // AccountInjectionModule, so a component without its module cannot be created.
      Preconditions.checkBuilderRequirement(accountInjectionModule, AccountInjectionModule.class);
      return new DaggerAccountInjectionComponent(accountInjectionModule);
    }
  }
}
