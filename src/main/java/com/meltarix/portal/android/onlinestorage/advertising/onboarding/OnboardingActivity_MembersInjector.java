/*
 * Supplies an OnboardingActivity with its Tracker through Dagger's MembersInjector contract. The
 * injector holds a Tracker provider, and injectMembers writes the provider's result into the
 * activity's tracker field.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Tracker> trackerProvider;

  public OnboardingActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<Tracker> trackerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The provider is asked on every injection, so whether activities share one Tracker depends on
    // how its binding is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  /** Injects the {@code tracker} field. */
  public static void injectTracker(OnboardingActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
