package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How the content of a new file reaches the server: in one request, in chunks, or fetched by the
 * server from a URI. Named in the JSON by its lowercase wire value, like {@link ResourceType}.
 */
public enum UploadType {
    SIMPLE("simple"), CHUNKED("chunked"), URI("uri");

    private final String value;

    UploadType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
