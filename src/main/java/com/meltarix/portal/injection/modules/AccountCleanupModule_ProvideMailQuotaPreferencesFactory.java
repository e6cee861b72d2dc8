/*
 * Supplies an AccountDataHolder that the module builds from MailQuotaUpsellPreferences. get
 * resolves the preferences from the stored provider and passes them to
 * provideMailQuotaPreferences, which refuses a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideMailQuotaPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  /**
   * Held as a provider, so the preferences are not resolved until get runs.
   */
  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  public AccountCleanupModule_ProvideMailQuotaPreferencesFactory(AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    this.module = module;
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The preferences are fetched again on each call. If that provider throws, the module method
    // is never called.
    return provideMailQuotaPreferences(module, mailQuotaUpsellPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideMailQuotaPreferencesFactory create(
      AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    return new AccountCleanupModule_ProvideMailQuotaPreferencesFactory(module, mailQuotaUpsellPreferencesProvider);
  }

  /**
   * Takes preferences that are already resolved, so it can be called without any provider.
   */
  public static AccountDataHolder provideMailQuotaPreferences(AccountCleanupModule instance,
      MailQuotaUpsellPreferences mailQuotaUpsellPreferences) {
    return Preconditions.checkNotNull(instance.provideMailQuotaPreferences(mailQuotaUpsellPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
