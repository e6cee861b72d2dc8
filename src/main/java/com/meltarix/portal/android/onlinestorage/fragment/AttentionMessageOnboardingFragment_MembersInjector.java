package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for AttentionMessageOnboardingFragment.
 */
public final class AttentionMessageOnboardingFragment_MembersInjector implements MembersInjector<AttentionMessageOnboardingFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Onboarding> onboardingProvider;

  public AttentionMessageOnboardingFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<Onboarding> onboardingProvider) {
    this.trackerProvider = trackerProvider;
    this.onboardingProvider = onboardingProvider;
  }

  public static MembersInjector<AttentionMessageOnboardingFragment> create(Provider<Tracker> trackerProvider, Provider<Onboarding> onboardingProvider) {
    return new AttentionMessageOnboardingFragment_MembersInjector(trackerProvider, onboardingProvider);
  }

  @Override
  public void injectMembers(AttentionMessageOnboardingFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectOnboarding(instance, onboardingProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.tracker")
  public static void injectTracker(AttentionMessageOnboardingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.onboarding")
  public static void injectOnboarding(AttentionMessageOnboardingFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }
}
