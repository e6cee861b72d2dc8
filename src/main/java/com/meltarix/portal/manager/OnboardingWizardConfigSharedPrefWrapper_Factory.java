/*
 * Produces OnboardingWizardConfigSharedPrefWrapper objects from two providers, one for
 * SharedPreferences and one for a Context, with a new wrapper for each get().
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingWizardConfigSharedPrefWrapper_Factory implements Factory<OnboardingWizardConfigSharedPrefWrapper> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public OnboardingWizardConfigSharedPrefWrapper_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingWizardConfigSharedPrefWrapper get() {
    // Both dependencies are resolved eagerly in argument order, preferences first; newInstance
    // passes them in that same order to the wrapper's constructor.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static OnboardingWizardConfigSharedPrefWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new OnboardingWizardConfigSharedPrefWrapper_Factory(preferencesProvider, contextProvider);
  }

  public static OnboardingWizardConfigSharedPrefWrapper newInstance(SharedPreferences preferences,
      Context context) {
    return new OnboardingWizardConfigSharedPrefWrapper(preferences, context);
  }
}
