/*
 * Represents one inbox ad read from JSON by Jackson, mapping each JSON key to a nullable property.
 * Nested types hold its icons, measure points, images and platform settings. The fallback property
 * has this same type, so a fallback ad can itself carry another fallback.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Some JSON keys map to differently named properties: "products" fills adImages and "androidmail"
 * fills playOutPlatformParameters. expiresAt must be a string in the given pattern, ending in a
 * numeric zone offset such as +0200. Kotlin callers that omit adImages, showVisuals or ppid get an
 * empty AdImageContent, false or null.
 */
data class InboxAdResponse(
    @JsonProperty("position")
    val position: Int?,
    @JsonProperty("sender")
    val sender: String?,
    @JsonProperty("subject")
    val subject: String?,
    @JsonProperty("preview")
    val preview: String?,
    @JsonProperty("icons")
    val icons: Icons?,
    @JsonProperty("promotext")
    val promotext: String?,
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("contentUrl")
    val contentUrl: String?,
    @JsonProperty("optoutUrl")
    val optoutUrl: String?,
    @JsonProperty("measurePoints")
    val measurePoints: Tracking?,
    @JsonProperty("targeting")
    val targeting: Map<String, String>?,
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    @JsonProperty("expiresAt")
    val expiresAt: Date?,
    @JsonProperty("fallback")
    val fallback: InboxAdResponse?,
    @JsonProperty("campaignid")
    val campaignId: String?,
    @JsonProperty("bannerid")
    val bannerId: String?,
    @JsonProperty("products")
    val adImages: AdImageContent? = AdImageContent(),
    @JsonProperty("androidmail")
    val playOutPlatformParameters: PlayOutPlatformParameters?,
    @JsonProperty("showVisuals")
    val showVisuals: Boolean? = false,
    @JsonProperty("ppid")
    val ppid: String? = null
)
