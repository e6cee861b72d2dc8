/*
 * Holds the nested map under the JSON key "ui:geo", empty when that key is absent.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UiGeoRaw(
    @JsonProperty("ui:geo") val uiGeo: Map<String, Map<String, ResponseCount>> = mapOf()
)
