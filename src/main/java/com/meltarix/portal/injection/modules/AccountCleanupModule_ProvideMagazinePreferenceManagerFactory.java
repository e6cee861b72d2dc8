package com.meltarix.portal.injection.modules;

import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideMagazinePreferenceManager binding of AccountCleanupModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCleanupModule_ProvideMagazinePreferenceManagerFactory implements Factory<NewsPreferenceManager> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideMagazinePreferenceManagerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public NewsPreferenceManager get() {
    return provideMagazinePreferenceManager(module);
  }

  public static AccountCleanupModule_ProvideMagazinePreferenceManagerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideMagazinePreferenceManagerFactory(module);
  }

  public static NewsPreferenceManager provideMagazinePreferenceManager(AccountCleanupModule instance) {
    return Preconditions.checkNotNull(instance.provideMagazinePreferenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
