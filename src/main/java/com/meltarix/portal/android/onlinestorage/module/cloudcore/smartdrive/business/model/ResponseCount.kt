package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Representation of a JSON Object holding a single counter value.
 */
data class ResponseCount (

    @JsonProperty("count")
    val count: Int
)
