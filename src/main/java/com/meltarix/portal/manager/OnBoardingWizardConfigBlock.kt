/*
 * Fits onboarding wizard configuration into the ConfigBlock interface by forwarding each document
 * unchanged to OnboardingWizardConfigSharedPrefWrapper.persistConfiguration. postConfigHook has no
 * work here.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import dagger.Reusable

@Reusable
class OnBoardingWizardConfigBlock(val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper) :
    ConfigBlock<OnboardingWizardConfigDocument> {
    override fun postConfigHook() {
        //not needed here.
    }

    override fun persistConfiguration(configDocument: OnboardingWizardConfigDocument) {
        onboardingWizardConfigSharedPrefWrapper.persistConfiguration(configDocument)
    }
}
