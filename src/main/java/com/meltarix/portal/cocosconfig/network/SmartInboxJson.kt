/*
 * Holds the smart inbox feature switches from a JSON config payload. Each switch maps to the JSON
 * key of the same name through Jackson's JsonProperty annotations.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All twelve flags default to false, so any flag left out of a constructor call stays off. The
 * internal constructor limits direct construction to this module.
 */
data class SmartInboxJson internal constructor(
    @JsonProperty("smartInboxSettingsEnabled") val smartInboxSettingsEnabled: Boolean = false,
    @JsonProperty("tntSmartViewEnabled") val tntSmartViewEnabled: Boolean = false,
    @JsonProperty("tntMyOrdersEnabled") val tntMyOrdersEnabled: Boolean = false,
    @JsonProperty("newsletterSmartViewEnabled") val newsletterSmartViewEnabled: Boolean = false,
    @JsonProperty("newsletterTeaserSmartViewEnabled") val newsletterTeaserSmartViewEnabled: Boolean = false,
    @JsonProperty("newsletterCategoryEnabled") val newsletterCategoryEnabled: Boolean = false,
    @JsonProperty("generalCategoryEnabled") val generalCategoryEnabled: Boolean = false,
    @JsonProperty("smartInboxWizardEnabled") val smartInboxWizardEnabled: Boolean = false,
    @JsonProperty("smartInboxWizardDrawerEntryEnabled") val smartInboxWizardDrawerEntryEnabled: Boolean = false,
    @JsonProperty("smartInboxWizardShowOnAppStart") val smartInboxWizardShowOnAppStart: Boolean = false,
    @JsonProperty("socialCategoryEnabled") val socialCategoryEnabled: Boolean = false,
    @JsonProperty("smartActionsEnabled") val smartActionsEnabled: Boolean = false
)
