/*
 * Deserializes a partial response whose entity is bound directly as a string, passing it with
 * headers, reason and status code unchanged to the base class.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponsePartialInfoCompact extends  ResponsePartialMultiResource {


    @JsonCreator
    public ResponsePartialInfoCompact(@JsonProperty("entity") String entityString,
                                      @JsonProperty("headers") ResponseHeaders headers,
                                      @JsonProperty("reason") String reason,
                                      @JsonProperty("statusCode") Integer statusCode) {
        // No object branch exists here, unlike the sibling responses that parse a JSON entity
        // node.
        super(entityString, headers, reason, statusCode);
    }


}
