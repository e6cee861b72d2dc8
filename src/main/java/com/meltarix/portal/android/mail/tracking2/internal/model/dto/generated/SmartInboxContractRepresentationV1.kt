package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property id - Identifier of a contract.
 * @property position - Position where the contract is displayed inside the widget.
 * @property state - State of the contract.
 * @property unreadMailCount - Number of unread mails contained to the contract.
 * @property category - Category of a contract.
 * @property subcategory - Sub category of a contract in its category.
 */
data class SmartInboxContractRepresentationV1 (
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("position")
    val position: Int? = null,
    @JsonProperty("state")
    val state: String? = null,
    @JsonProperty("unreadMailCount")
    val unreadMailCount: Int? = null,
    @JsonProperty("category")
    val category: String? = null,
    @JsonProperty("subcategory")
    val subcategory: String? = null
)
