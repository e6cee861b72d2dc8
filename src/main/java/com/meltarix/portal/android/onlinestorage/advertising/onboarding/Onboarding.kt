/*
 * Decides whether onboarding should appear: only when the store has not recorded it as displayed
 * and the attention store still shows the onboarding dot. Once onOnboardingDisplayed records it,
 * later checks return false.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessages

class Onboarding(
        private val onboardingStore: OnboardingStore,
        private val attentionMessageStore: AttentionMessageStore
) {

    fun shouldShowOnboarding() =
            !onboardingStore.isOnboardingDisplayed()
                    && attentionMessageStore.isAttentionIndicatorDisplayed(AttentionMessages.ONBOARDING_DOT.attentionMessage.id)

    fun onOnboardingDisplayed() {
        onboardingStore.setOnboardingDisplayed(true)
    }

}
