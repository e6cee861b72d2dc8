package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property id - Identifier of an order.
 * @property position - Position where the order is displayed inside the widget.
 * @property unreadMailCount - Number of unread mails contained to the order.
 * @property shipments - Shipment tracking infos.
 */
data class SmartInboxOrderRepresentationV1 (
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("position")
    val position: Int? = null,
    @JsonProperty("unreadMailCount")
    val unreadMailCount: Int? = null,
    @JsonProperty("shipments")
    val shipments: List<SmartInboxShipmentRepresentationV1>? = null
)
