package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of OnboardingActivity; the static setters let the application component inject
 * them without building this injector.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  public OnboardingActivity_MembersInjector(Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider, Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider, Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    this.smartInboxAccountProviderProvider = smartInboxAccountProviderProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider, Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider, Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    return new OnboardingActivity_MembersInjector(smartInboxAccountProviderProvider, onboardingTrackerHelperProvider, onboardingFlowRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectSmartInboxAccountProvider(instance, smartInboxAccountProviderProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
  }

  public static void injectSmartInboxAccountProvider(OnboardingActivity instance, SmartInboxAccountProvider smartInboxAccountProvider) {
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  public static void injectOnboardingTrackerHelper(OnboardingActivity instance, OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  public static void injectOnboardingFlowRepository(OnboardingActivity instance, OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }
}
