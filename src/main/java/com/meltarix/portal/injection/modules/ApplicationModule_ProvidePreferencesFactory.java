package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the providePreferences binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module, Provider<MailApplication> mailApplicationProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, mailApplicationProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module, Provider<MailApplication> mailApplicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, mailApplicationProvider);
  }

  public static Preferences providePreferences(ApplicationModule instance, MailApplication mailApplication) {
    return Preconditions.checkNotNull(instance.providePreferences(mailApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
