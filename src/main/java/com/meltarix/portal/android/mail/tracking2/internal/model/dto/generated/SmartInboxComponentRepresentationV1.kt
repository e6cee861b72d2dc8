package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property type - Name of the Smartlist Widget.
 * @property listInfo - Smartlist tracking infos.
 * @property orders - Order tracking infos.
 * @property contracts - Contract tracking infos.
 */
data class SmartInboxComponentRepresentationV1 (
    @JsonProperty("type")
    val type: String,
    @JsonProperty("listInfo")
    val listInfo: SmartListRepresentationV1? = null,
    @JsonProperty("orders")
    val orders: List<SmartInboxOrderRepresentationV1>? = null,
    @JsonProperty("contracts")
    val contracts: List<SmartInboxContractRepresentationV1>? = null
)
