/*
 * Supplies a SharedPreferences instance for injection by passing a Context from the injected
 * provider to the onboarding module's provide method and rejecting a null result. The Context is
 * fetched on each get() call, and nothing is cached here, so every request reaches the module
 * again.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OnboardingWizardCocosModule module;

  /**
   * Queried on every get(), not at construction, so the Context is resolved only when preferences
   * are actually requested.
   */
  private final Provider<Context> contextProvider;

  public OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideOnboardingWizardConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory create(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    return new OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideOnboardingWizardConfigHandlerSharedPreferences(
      OnboardingWizardCocosModule instance, Context context) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideOnboardingWizardConfigHandlerSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
