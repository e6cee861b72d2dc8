/*
 * Fills an OnboardingFragment's onboardingViewModelFactory field through Dagger's MembersInjector
 * contract. The constructor or create captures a provider. injectMembers fetches one factory from
 * that provider and passes it to the static injectOnboardingViewModelFactory, which does the plain
 * field write and can also be called directly with a ready value.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    this.onboardingViewModelFactoryProvider = onboardingViewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    return new OnboardingFragment_MembersInjector(onboardingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // The provider is queried on each call, so each injected fragment gets whatever instance the
    // provider's scope yields.
    injectOnboardingViewModelFactory(instance, onboardingViewModelFactoryProvider.get());
  }

  /**
   * Injects the {@code onboardingViewModelFactory} field.
   */
  public static void injectOnboardingViewModelFactory(OnboardingFragment instance,
      OnboardingViewModelFactory onboardingViewModelFactory) {
    instance.onboardingViewModelFactory = onboardingViewModelFactory;
  }
}
