package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "ui:fs" group of the answer to an upload by URI: the resource the server creates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseUriResourceInfo {

    @JsonProperty("name")
    public String name;

    @Override
    public String toString() {
        return "ResponseUriResourceInfo{name='" + name + "'}";
    }
}
