/*
 * Deserializes a partial response whose entity is either text or a JSON object of link URIs. Text
 * goes to the base class's entity string, an object is converted to ResponseMetaInfo, and other
 * node types leave both null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

/**
 * When serialized, null fields such as a missing entity are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponsePartialChildren extends ResponsePartialMultiResource{
    private final ResponseMetaInfo entity;

    @JsonCreator
    public ResponsePartialChildren(@JsonProperty("entity") JsonNode jsonNode,
                                   @JsonProperty("headers") ResponseHeaders headers,
                                   @JsonProperty("reason") String reason,
                                   @JsonProperty("statusCode") Integer statusCode)
            throws JsonProcessingException {
        super(jsonNode != null && jsonNode.isTextual() ? jsonNode.asText() : null, headers, reason, statusCode);
        final SafeObjectMapper safeObjectMapper = new SafeObjectMapper();
        // A conversion error escapes as JsonProcessingException from the constructor.
        this.entity = jsonNode != null && jsonNode.isObject() ? safeObjectMapper.treeToValue(jsonNode,
                ResponseMetaInfo.class) : null;
    }

    public ResponseMetaInfo getEntity() {
        return entity;
    }
}
