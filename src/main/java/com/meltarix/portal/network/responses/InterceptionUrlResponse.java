package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An interception to show the user: the page that shows it and its type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterceptionUrlResponse {

    @JsonProperty("interceptionFrontendUrl")
    public String interceptionFrontendUrl;

    @JsonProperty("interceptionType")
    public String interceptionType;
}
