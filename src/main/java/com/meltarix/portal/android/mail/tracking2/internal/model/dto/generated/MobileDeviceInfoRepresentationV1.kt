/*
 * Holds the device code, model, OS API level and client OS version as JSON-mapped nullable
 * strings, each null when not supplied.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MobileDeviceInfoRepresentationV1(
    @field:JsonProperty(value = "deviceCode")
    val deviceCode: String? = null,
    @field:JsonProperty(value = "deviceModel")
    val deviceModel: String? = null,
    @field:JsonProperty(value = "osApiLevel")
    val osApiLevel: String? = null,
    @field:JsonProperty(value = "clientOSVersion")
    val clientOSVersion: String? = null
)
