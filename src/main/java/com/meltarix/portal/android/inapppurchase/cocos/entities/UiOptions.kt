package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Display options for the purchase screen; crownType holds the name of a CrownType value.
 */
data class UiOptions(
    @JsonProperty("hidePurchaseButton") val hidePurchaseButton: Boolean = false,
    @JsonProperty("crownType") val crownType: String = "NONE"
)
