/*
 * Holds request settings for Jackson and Java serialization; url stays out of JSON, and pppMode is
 * derived.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class PPPSettings(
    @JsonIgnore
    val url: String,
    val portal: String,
    val category: String,
    val section: String,
    @param:JsonProperty("xUIApp")
    @get:JsonProperty("xUIApp")
    val xUIApp: String,
    val accessToken: String,
    val consentParameters: ConsentParameters,
    val touchpointName: String,
    val touchpointReference: String,
    // If this is missing or empty, we use pppMode "campaign", otherwise pppMode "forced".
    val forcePermissionLayer: String = ""
) : Serializable {

    /**
     * Computed once at construction: "" gives campaign, "1" gives forced; it is not written to
     * JSON.
     */
    @JsonIgnore
    val pppMode = if (forcePermissionLayer.isEmpty()) "campaign" else "forced"
}
