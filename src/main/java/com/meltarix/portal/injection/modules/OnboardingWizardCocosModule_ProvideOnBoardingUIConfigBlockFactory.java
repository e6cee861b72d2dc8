/*
 * Dagger factory for the ConfigBlock<OnboardingWizardConfigDocument> binding. Each get() resolves
 * an OnBoardingWizardConfigBlock and passes it through the static helper to
 * OnboardingWizardCocosModule.provideOnBoardingUIConfigBlock, then returns the result as the
 * generic ConfigBlock type after a null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory implements Factory<ConfigBlock<OnboardingWizardConfigDocument>> {
  private final OnboardingWizardCocosModule module;

  /**
   * Supplies the concrete OnBoardingWizardConfigBlock, which the module method receives as its
   * only argument.
   */
  private final Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider;

  public OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider) {
    this.module = module;
    this.onboardingWizardConfigBlockProvider = onboardingWizardConfigBlockProvider;
  }

  @Override
  public ConfigBlock<OnboardingWizardConfigDocument> get() {
    // The dependency is resolved on every call; whether callers get the same block depends on how
    // that binding is scoped.
    return provideOnBoardingUIConfigBlock(module, onboardingWizardConfigBlockProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory create(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider) {
    // Static equivalent of the constructor, taking the module and the block provider in the same
    // order.
    return new OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(module, onboardingWizardConfigBlockProvider);
  }

  /**
   * Static form that is callable without a factory instance when the OnBoardingWizardConfigBlock
   * is already resolved.
   */
  public static ConfigBlock<OnboardingWizardConfigDocument> provideOnBoardingUIConfigBlock(
      OnboardingWizardCocosModule instance,
      OnBoardingWizardConfigBlock onboardingWizardConfigBlock) {
    // A null from the module method raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideOnBoardingUIConfigBlock(onboardingWizardConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
