/*
 * A Dagger factory that builds CocosOnboardingWizardConfigHandler from a provider of the
 * onboarding wizard config block. get() takes a block from the provider and hands it to
 * newInstance. create() wraps a provider in a new factory, and newInstance() builds a handler
 * directly from a block that is already in hand.
 */
package com.meltarix.portal;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosOnboardingWizardConfigHandler_Factory implements Factory<CocosOnboardingWizardConfigHandler> {
  private final Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider;

  public CocosOnboardingWizardConfigHandler_Factory(
      Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider) {
    this.onBoardingWizardConfigBlockProvider = onBoardingWizardConfigBlockProvider;
  }

  @Override
  public CocosOnboardingWizardConfigHandler get() {
    // Each call asks the provider again and builds a new handler, since nothing is cached here.
    return newInstance(onBoardingWizardConfigBlockProvider.get());
  }

  public static CocosOnboardingWizardConfigHandler_Factory create(Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider) {
    return new CocosOnboardingWizardConfigHandler_Factory(onBoardingWizardConfigBlockProvider);
  }

  public static CocosOnboardingWizardConfigHandler newInstance(ConfigBlock<OnboardingWizardConfigDocument> onBoardingWizardConfigBlock) {
    return new CocosOnboardingWizardConfigHandler(onBoardingWizardConfigBlock);
  }
}
