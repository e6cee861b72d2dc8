package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ButtonDTO @JsonCreator constructor(
    @JsonProperty("text") val text: String
)
