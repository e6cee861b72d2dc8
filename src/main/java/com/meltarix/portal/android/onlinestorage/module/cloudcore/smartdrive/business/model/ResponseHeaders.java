package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Headers of one part of a multipart (207) response; the location names the created resource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseHeaders {

    @JsonProperty("Location")
    @JsonAlias("location")
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "ResponseHeaders{location='" + location + "'}";
    }
}
