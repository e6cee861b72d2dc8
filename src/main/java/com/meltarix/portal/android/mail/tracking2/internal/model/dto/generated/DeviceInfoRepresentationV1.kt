/*
 * Carries optional screen, viewport, OS, language, orientation and font-size values that Jackson
 * binds to the JSON keys named in the annotations.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sizes and ppi are Ints and the rest are Strings; every parameter defaults to null, so callers
 * may set only the values they know.
 */
data class DeviceInfoRepresentationV1(
    @field:JsonProperty("screenHeight")
    val screenHeight: Int? = null,
    @field:JsonProperty("screenWidth")
    val screenWidth: Int? = null,
    @field:JsonProperty("screenPpi")
    val screenPpi: Int? = null,
    @field:JsonProperty("viewportHeight")
    val viewportHeight: Int? = null,
    @field:JsonProperty("viewportWidth")
    val viewportWidth: Int? = null,
    @field:JsonProperty("clientOS")
    val clientOS: String? = null,
    @field:JsonProperty("deviceLanguage")
    val deviceLanguage: String? = null,
    @field:JsonProperty("screenOrientation")
    val screenOrientation: String? = null,
    @field:JsonProperty("fontSize")
    val fontSize: String? = null
)
