package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Representation of a JSON Object in which the geo data is returned.
 */
data class ResponseGeo(
    @JsonProperty("ui:geo")
    val uiGeo: UiGeo? = null
)
