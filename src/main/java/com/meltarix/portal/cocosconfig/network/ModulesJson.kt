/*
 * Holds two on/off feature flags bound from JSON, both true unless set.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class ModulesJson(
    @param:JsonProperty("cloudEnabled") val cloudEnabled: Boolean = true,
    @param:JsonProperty("magazineEnabled") val magazineEnabled: Boolean = true,
)
