/*
 * Root JSON document for the onboarding wizard config: a nullable list of screen entries and a
 * nullable reference name.
 */
package com.meltarix.portal.cocosconfig.onboardingconfig

import com.fasterxml.jackson.annotation.JsonProperty

data class OnboardingWizardConfigDocument(
    @param:JsonProperty("screens")
    val screens: List<OnboardingScreenJson>?,

    @param:JsonProperty("configRefName")
    val configRefName: String?,
)
