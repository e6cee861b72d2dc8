package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * User metadata group of a resource ("ui:meta:user"): the creation time the uploading client set,
 * in milliseconds since the epoch (UTC); 0 when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMetaUser {

    @JsonProperty("created")
    public long creationTime;

    @JsonIgnore
    public long getCreationTimeGMT() {
        return creationTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return creationTime == ((ResponseMetaUser) o).creationTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(creationTime);
    }

    @Override
    public String toString() {
        return "ResponseMetaUser{creationTime=" + creationTime + '}';
    }
}
