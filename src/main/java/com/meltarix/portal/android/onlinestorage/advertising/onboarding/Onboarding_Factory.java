/*
 * Builds Onboarding objects for Dagger out of an OnboardingStore and an AttentionMessageStore.
 * Providers for both are captured at construction. get resolves them and passes the results to
 * newInstance, which invokes the Onboarding constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Onboarding_Factory implements Factory<Onboarding> {
  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  public Onboarding_Factory(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
  }

  @Override
  public Onboarding get() {
    // OnboardingStore is resolved before AttentionMessageStore, matching the parameter order of
    // newInstance and of the Onboarding constructor.
    return newInstance(onboardingStoreProvider.get(), attentionMessageStoreProvider.get());
  }

  public static Onboarding_Factory create(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    return new Onboarding_Factory(onboardingStoreProvider, attentionMessageStoreProvider);
  }

  /**
   * Callable without a factory instance, for example when both stores are already at hand.
   */
  public static Onboarding newInstance(OnboardingStore onboardingStore,
      AttentionMessageStore attentionMessageStore) {
    return new Onboarding(onboardingStore, attentionMessageStore);
  }
}
