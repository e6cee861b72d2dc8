/*
 * Deserializes the reply to creating a connected share, keeping only headers, reason and status
 * code.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseCreateConnectedShare extends ResponsePartialMultiResource {

    @JsonCreator
    public ResponseCreateConnectedShare(
            @JsonProperty("headers") ResponseHeaders headers,
            @JsonProperty("reason") String reason,
            @JsonProperty("statusCode") Integer statusCode) {
        // Any entity in the reply is dropped: the base class gets a null entity string.
        super(null, headers, reason, statusCode);
    }
}
