package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the providePayMailManager binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePayMailManagerFactory implements Factory<PayMailManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidePayMailManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PayMailManager get() {
    return providePayMailManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvidePayMailManagerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvidePayMailManagerFactory(module, contextProvider, preferencesProvider);
  }

  public static PayMailManager providePayMailManager(ApplicationModule instance, Context context, Preferences preferences) {
    return Preconditions.checkNotNull(instance.providePayMailManager(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
