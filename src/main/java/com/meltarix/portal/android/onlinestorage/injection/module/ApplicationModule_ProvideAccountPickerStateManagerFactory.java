/*
 * Supplies an AccountPickerStateManager by pulling a Context from its provider on each get() and
 * passing it to ApplicationModule.provideAccountPickerStateManager through the static helper,
 * which throws on a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountPickerStateManagerFactory implements Factory<AccountPickerStateManager> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideAccountPickerStateManagerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * The Context is fetched at call time, and each call yields a new manager because the module
   * method constructs one every time.
   */
  @Override
  public AccountPickerStateManager get() {
    return provideAccountPickerStateManager(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(
      ApplicationModule module, Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, appContextProvider);
  }

  public static AccountPickerStateManager provideAccountPickerStateManager(
      ApplicationModule instance, Context appContext) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAccountPickerStateManager(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
