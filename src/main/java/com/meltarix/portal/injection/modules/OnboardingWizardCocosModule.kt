package com.meltarix.portal.injection.modules

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock
import dagger.Module
import dagger.Provides

/**
 * Provides the onboarding wizard's part of the CoCos configuration and the preferences it is kept in.
 */
@Module
class OnboardingWizardCocosModule {

    @Provides
    fun provideOnBoardingUIConfigBlock(
        onboardingWizardConfigBlock: OnBoardingWizardConfigBlock
    ): ConfigBlock<OnboardingWizardConfigDocument> = onboardingWizardConfigBlock

    @Provides
    fun provideOnboardingWizardConfigHandlerSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(ONBOARDING_WIZARD_CONFIG_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val ONBOARDING_WIZARD_CONFIG_PREFERENCES = "OnboardingWizardConfig"
    }
}
