/*
 * Holds on/off feature switches mapped from JSON with Jackson, where each constructor parameter is
 * bound to the key named in its @JsonProperty annotation. Every switch has a default of false, so
 * code that builds this object can set only the switches it needs.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two Kotlin names differ from their JSON keys, "postAvise" becoming postAviseEnabled and
 * "iapUpsell" becoming iapUpselling, so renaming a property leaves the wire format unchanged.
 */
data class FeaturesJson(
    @JsonProperty("attachmentPreview") val attachmentPreview: Boolean = false,
    @JsonProperty("pdfAttachmentPreview") val pdfAttachmentPreview: Boolean = false,
    @JsonProperty("postAvise") val postAviseEnabled: Boolean = false,
    @JsonProperty("highlightModule") val highlightModule: Boolean = false,
    @JsonProperty("breakingNewsAlwaysSubscribed") val breakingNewsAlwaysSubscribed: Boolean = false,
    @JsonProperty("oneInbox") val oneInbox: Boolean = false,
    @JsonProperty("iapUpsell") val iapUpselling: Boolean = false,
    @JsonProperty("forceAppUpdate") val forceAppUpdate: Boolean = false,
    @JsonProperty("smartFolderApi") val smartFolderApi: Boolean = false,
    @JsonProperty("newNavDrawer") val newNavDrawer: Boolean = false,
    @JsonProperty("netId") val netId: Boolean = false,
    @JsonProperty("oneInboxRampUp") val oneInboxRampUp: Boolean = false,
    @JsonProperty("trafficControlEnabled") val trafficControlEnabled: Boolean = false,
    @JsonProperty("fullTextSearchEnabled") val fullTextSearchEnabled: Boolean = false,
    @JsonProperty("loginVerificationEnabled") val loginVerificationEnabled: Boolean = false,
    @JsonProperty("loginVerificationPromptEnabled") val loginVerificationPromptEnabled: Boolean = false
)
