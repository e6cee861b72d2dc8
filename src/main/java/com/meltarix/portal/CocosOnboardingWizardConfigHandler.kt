/*
 * Saves an onboarding wizard config document through the injected config block, logs the block,
 * then runs the block's post-config hook; the hook is invoked only after persistConfiguration
 * returns.
 */
package com.meltarix.portal

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

import dagger.Reusable

import timber.log.Timber

@Reusable
class CocosOnboardingWizardConfigHandler(
    private val onBoardingWizardConfigBlock: ConfigBlock<OnboardingWizardConfigDocument>
) {

    fun persistCocosConfig(onboardingWizardConfigDocument: OnboardingWizardConfigDocument) {
        onBoardingWizardConfigBlock.persistConfiguration(onboardingWizardConfigDocument)
        // Logs the block object itself, not the document that was just saved.
        Timber.d("Persisted config block: %s", onBoardingWizardConfigBlock)
        onBoardingWizardConfigBlock.postConfigHook()
    }

    companion object {
        const val PREFS = "OnboardingWizardConfig"
    }
}
