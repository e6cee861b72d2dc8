/*
 * Jackson-bound entry of a mail batch response, holding a status code and detail.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.annotation.JsonProperty

data class MailBatchResponseObject(
    @JsonProperty("status") val status: Int,
    @JsonProperty("detail") val detail: String
)
