/*
 * Deserializes the reply to creating a share, where the entity may arrive either as text or as a
 * JSON object. Text becomes the base class's entity string and an object is converted to a
 * ResponseShareDetail; any other node type, or a missing entity, leaves both null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

public class ResponseCreateShare extends ResponsePartialMultiResource {

    private final ResponseShareDetail entity;

    @JsonCreator
    public ResponseCreateShare(@JsonProperty("entity") JsonNode jsonNode,
                               @JsonProperty("headers") ResponseHeaders headers,
                               @JsonProperty("reason") String reason,
                               @JsonProperty("statusCode") Integer statusCode)
            throws JsonProcessingException {
        super(jsonNode != null && jsonNode.isTextual() ? jsonNode.asText() : null,
                headers, reason, statusCode);
        final SafeObjectMapper safeObjectMapper = new SafeObjectMapper();
        // treeToValue can throw JsonProcessingException, which propagates out of the constructor
        // and fails deserialization of the whole response.
        this.entity = jsonNode != null && jsonNode.isObject() ?
                safeObjectMapper.treeToValue(jsonNode, ResponseShareDetail.class) : null;
    }

    public ResponseShareDetail getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "ResponseCreateShare{entity=" + entity + "}" + super.toString();
    }
}
