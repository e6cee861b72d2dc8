/*
 * Jackson model of one generic order in the list response, with its shipments and mails. Both
 * timestamps are parsed as UTC strings with milliseconds and a literal Z suffix.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming a class that Jackson reaches by reflection.
 */
@Keep
class GenericOrderResponse(
    @JsonProperty("id") val genericOrderId: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("source") val source: String,
    @JsonProperty("creationTime")
    @JsonFormat(
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timezone = "UTC",
        shape = JsonFormat.Shape.STRING
    )
    val creationTime: Date,
    @JsonProperty("modificationTime")
    @JsonFormat(
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timezone = "UTC",
        shape = JsonFormat.Shape.STRING
    )
    val modificationTime: Date,
    @JsonProperty("description") val description: String,
    @JsonProperty("unreadMailsCount") val unreadMailsCount: Int,
    @JsonProperty("shipments") val shipments: List<ShipmentResponse>,
    @JsonProperty("mails") val mails: List<MailResponse>
)
