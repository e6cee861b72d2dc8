package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTrafficControlSharedPreferences binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideTrafficControlSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideTrafficControlSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTrafficControlSharedPreferencesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTrafficControlSharedPreferences(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTrafficControlSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
