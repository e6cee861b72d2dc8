/*
 * Jackson model of a mail linked to an order, giving its id and subject.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MailResponse(@JsonProperty("mailId") val mailId: String, @JsonProperty("subject") val subject: String)
