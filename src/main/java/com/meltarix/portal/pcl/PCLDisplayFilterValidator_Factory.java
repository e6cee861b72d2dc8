/*
 * Provides PCLDisplayFilterValidator instances to Dagger, built from the MailApplication and the
 * onboarding wizard configuration wrapper. The factory holds just the two providers; each get call
 * resolves both, application first, and constructs a new validator through newInstance, which can
 * also be called directly when both objects are already available.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCLDisplayFilterValidator_Factory implements Factory<PCLDisplayFilterValidator> {
  /**
   * Typed as MailApplication rather than a general Context or Application, so the object graph
   * must bind that concrete application class for this factory to resolve.
   */
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public PCLDisplayFilterValidator_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  @Override
  public PCLDisplayFilterValidator get() {
    return newInstance(mailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static PCLDisplayFilterValidator_Factory create(
      Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new PCLDisplayFilterValidator_Factory(mailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider);
  }

  public static PCLDisplayFilterValidator newInstance(MailApplication mailApplication,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    return new PCLDisplayFilterValidator(mailApplication, onboardingWizardConfigSharedPrefWrapper);
  }
}
