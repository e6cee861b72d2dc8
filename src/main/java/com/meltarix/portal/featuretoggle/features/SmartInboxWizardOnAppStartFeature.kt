/*
 * Decides whether the smart-inbox wizard should open on app start by combining onboarding state
 * from shared preferences with two smart-inbox config flags.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

class SmartInboxWizardOnAppStartFeature(
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper
) : Feature {

    override fun isEnabledByConfig(): Boolean =
        with(onboardingWizardConfigSharedPrefWrapper) {
            // All four must hold: the wizard has never been shown, a config reference name is set
            // (orEmpty turns null into "", so null fails), the wizard is enabled and app-start
            // display is on. Once shownCount reaches 1, the check stops at the first term without
            // reading the config block.
            shownCount == 0 &&
                    configReferenceName.orEmpty().isNotEmpty() &&
                    smartInboxConfigBlock.isSmartInboxWizardEnabled() &&
                    smartInboxConfigBlock.showSmartInboxWizardOnAppStart()
        }

    override fun isAvailableForAccount(account: Account) = smartInboxAccountBrandMatcher.isAccountSupported(account)

    override fun isEnabledByOverride(): Boolean =
        false

    companion object {
        const val APP_START_ONBOARDING_CAMPAIGN = "onboarding_appstart"
    }

}
