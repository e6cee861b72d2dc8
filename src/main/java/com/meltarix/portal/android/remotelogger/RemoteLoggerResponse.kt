package com.meltarix.portal.android.remotelogger

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The logger's answer to a written document; [result] is "created" when a new document was indexed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RemoteLoggerResponse(
    val result: String? = null
)
