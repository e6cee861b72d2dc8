package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property productGroupId - Produktgruppe.
 * @property productGroupName - Anzeigename der Produktgruppe.
 * @property productName - Anzeigename des Produkts.
 * @property offerId - Angebots-ID.
 * @property funnelId - Funnel-ID.
 * @property funnelName - Funnel-Name.
 * @property partnerId - ID des Partners.
 * @property partnerName - Name des Partners.
 */
data class ProductSalesInfoRepresentationV1 (
    @JsonProperty("productGroupId")
    val productGroupId: String? = null,
    @JsonProperty("productGroupName")
    val productGroupName: String? = null,
    @JsonProperty("productName")
    val productName: String? = null,
    @JsonProperty("offerId")
    val offerId: String? = null,
    @JsonProperty("funnelId")
    val funnelId: String? = null,
    @JsonProperty("funnelName")
    val funnelName: String? = null,
    @JsonProperty("partnerId")
    val partnerId: String? = null,
    @JsonProperty("partnerName")
    val partnerName: String? = null
)
