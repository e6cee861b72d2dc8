/*
 * Exception that labels a failed request by name and response code.
 */
package com.meltarix.portal.core.restmail.sync

/**
 * The message is the name, an underscore and the code, so request sync with code 500 gives
 * sync_500.
 */
class ResponseCodeException(requestName: String, responseCode: Int) : Exception(
    requestName + "_" + responseCode
)
