package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for OnboardingTrackerHelper: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingTrackerHelper_Factory implements Factory<OnboardingTrackerHelper> {
  private final Provider<Tracker> trackerHelperProvider;

  public OnboardingTrackerHelper_Factory(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public OnboardingTrackerHelper get() {
    return newInstance(trackerHelperProvider.get());
  }

  public static OnboardingTrackerHelper_Factory create(Provider<Tracker> trackerHelperProvider) {
    return new OnboardingTrackerHelper_Factory(trackerHelperProvider);
  }

  public static OnboardingTrackerHelper newInstance(Tracker trackerHelper) {
    return new OnboardingTrackerHelper(trackerHelper);
  }
}
