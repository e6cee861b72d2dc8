/*
 * Parses JSON strings with one static Jackson ObjectMapper, either into a MobileContext or into a
 * map of "at-scopes" wrapped in a ScopeResolver. Parse failures are logged, and the methods return
 * null or an empty map instead of throwing. The constructor turns off FAIL_ON_UNKNOWN_PROPERTIES
 * on the shared mapper, which affects every instance once any instance is created.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MobileContextParser {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    public MobileContextParser() {
        // This changes the static mapper on each construction, not just for this instance.
        OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public MobileContext parse(String json) {
        // The result stays null if readValue throws, so callers must check for null.
        MobileContext result = null;
        try {
            result = OBJECT_MAPPER.readValue(json, MobileContext.class);
        } catch (IOException e) {
            Timber.d(e, "Parsing of MobileMailContext failed");
        }
        return result;
    }

    Map<String, String> parseScopeMap(String json) {
        Map<String, String> result = new HashMap<>();
        try {
            TypeReference<Map<String, String>> typeRef
                    = new TypeReference<Map<String, String>>() {
            };
            // A JSON document whose top level is not an object fails here and lands in the catch.
            ObjectNode objectNode = OBJECT_MAPPER.readValue(json, ObjectNode.class);
            // For example, {"at-scopes":{"a":"b"}} yields a map with "a" mapped to "b".
            JsonNode mapNode = objectNode.get("at-scopes");
            if (mapNode != null && !mapNode.isNull()) {
                // The node is turned back into text so the mapper can read it as a typed
                // Map<String, String>.
                result = OBJECT_MAPPER.readValue(mapNode.toString(), typeRef);
            }
        } catch (IOException e) {
            Timber.d(e, "Parsing of at-scopes failed");
        }
        // Falls back to an empty map when "at-scopes" is missing or parsing fails
        return result;
    }

    /**
     * This always returns a resolver; a failed parse gives one with zero scopes.
     */
    public ScopeResolver parseScopes(String json) {
        return new ScopeResolver(parseScopeMap(json));
    }
}
