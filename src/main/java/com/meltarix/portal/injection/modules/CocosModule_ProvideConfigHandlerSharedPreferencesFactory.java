package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideConfigHandlerSharedPreferences binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CocosModule module;

  private final Provider<Context> contextProvider;

  public CocosModule_ProvideConfigHandlerSharedPreferencesFactory(CocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static CocosModule_ProvideConfigHandlerSharedPreferencesFactory create(CocosModule module, Provider<Context> contextProvider) {
    return new CocosModule_ProvideConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideConfigHandlerSharedPreferences(CocosModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConfigHandlerSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
