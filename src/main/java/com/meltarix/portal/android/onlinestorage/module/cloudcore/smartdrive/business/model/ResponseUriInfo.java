/*
 * Jackson wrapper that reads the "ui:fs" object of a response into info and prints it in toString.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseUriInfo {

    @JsonProperty("ui:fs")
    public ResponseUriResourceInfo info;

    @Override
    public String toString() {
        return "ResponseUriInfo{" +
                "info=" + info +
                '}';
    }
}
