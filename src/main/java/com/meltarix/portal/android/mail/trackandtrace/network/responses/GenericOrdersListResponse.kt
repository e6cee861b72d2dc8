/*
 * Jackson model of one order list page: the orders from content plus the counts sent with them.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GenericOrdersListResponse(
    @JsonProperty("content") val genericOrders: List<GenericOrderResponse>,
    @JsonProperty("sizeOfFilteredList") val sizeOfFilteredList: Int,
    @JsonProperty("size") val size: Int,
    @JsonProperty("unreadMailsCount") val unreadMailsCount: Int
)
