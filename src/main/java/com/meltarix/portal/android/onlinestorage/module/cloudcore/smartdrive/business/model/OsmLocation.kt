/*
 * Location with a required id and name and an optional address, bound to same-named JSON keys.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OsmLocation(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("address") val address: OsmAddress? = null,
)
