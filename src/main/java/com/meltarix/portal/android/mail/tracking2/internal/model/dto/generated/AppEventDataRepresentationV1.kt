package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * mandatory client data + screenView identifier
 */
data class AppEventDataRepresentationV1(
    @field:JsonProperty("clientEventData") val clientEventData: ClientEventDataRepresentationV3,
    @field:JsonProperty("screenViewId") val screenViewId: String
, @field:JsonProperty("mobileDeviceInfo") val mobileDeviceInfo: MobileDeviceInfoRepresentationV1? = null
)
