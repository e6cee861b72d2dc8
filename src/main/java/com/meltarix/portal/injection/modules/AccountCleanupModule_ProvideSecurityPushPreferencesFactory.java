package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideSecurityPushPreferences binding of AccountCleanupModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideSecurityPushPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  public AccountCleanupModule_ProvideSecurityPushPreferencesFactory(AccountCleanupModule module, Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    this.module = module;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideSecurityPushPreferences(module, securityPushPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideSecurityPushPreferencesFactory create(AccountCleanupModule module, Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    return new AccountCleanupModule_ProvideSecurityPushPreferencesFactory(module, securityPushPreferencesProvider);
  }

  public static AccountDataHolder provideSecurityPushPreferences(AccountCleanupModule instance, SecurityPushPreferences securityPushPreferences) {
    return Preconditions.checkNotNull(instance.provideSecurityPushPreferences(securityPushPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
