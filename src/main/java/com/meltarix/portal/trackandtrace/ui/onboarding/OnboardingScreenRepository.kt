/*
 * Loads an account's stored onboarding flow on the IO dispatcher and turns it into the
 * OnboardingScreens value that decides which onboarding screens appear.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingScreenRepository(
    private val onboardingFlowRepository: OnboardingFlowRepository,
) {

    suspend fun screens(accountUuid: String): OnboardingScreens = withContext(Dispatchers.IO) {
        onboardingFlowRepository.flowByAccount(accountUuid).toOnboardingScreens()
    }

    /**
     * Each flow maps to exactly one screens value, and because the when is exhaustive, a new
     * OnboardingFlow constant will not compile until it gets a branch here.
     */
    private fun OnboardingFlow.toOnboardingScreens(): OnboardingScreens {
        return when (this) {
            OnboardingFlow.SHOW_ALL_STEPS -> OnboardingScreens.All
            OnboardingFlow.SKIP_SMART_INBOX_STEP -> OnboardingScreens.WithoutSmartInbox
            OnboardingFlow.WIZARD_DISABLED -> OnboardingScreens.None
        }
    }
}
