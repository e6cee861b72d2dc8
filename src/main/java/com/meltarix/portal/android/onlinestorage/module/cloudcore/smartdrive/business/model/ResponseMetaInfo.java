/*
 * Holds the download, upload and thumbnail URIs of a resource. Each field carries both a Jackson
 * name and a MicroOrm @Column of the same name, so one class serves JSON responses and cursor rows
 * alike.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.util.Objects;

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMetaInfo {

    @JsonProperty("downloadURI")
    @Column("downloadURI")
    public String downloadURI;

    @JsonProperty("uploadURI")
    @Column("uploadURI")
    public String uploadURI;

    @JsonProperty("thumbnailURI")
    @Column("thumbnailURI")
    public String thumbnailURI;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality holds when all three URIs match, with two nulls counting as a match.
        ResponseMetaInfo that = (ResponseMetaInfo) o;
        if (!Objects.equals(downloadURI, that.downloadURI)) {
            return false;
        }
        if (!Objects.equals(uploadURI, that.uploadURI)) {
            return false;
        }
        return Objects.equals(thumbnailURI, that.thumbnailURI);

    }

    @Override
    public int hashCode() {
        // Null URIs hash to 0, keeping hashCode consistent with equals.
        int result = downloadURI != null ? downloadURI.hashCode() : 0;
        result = 31 * result + (uploadURI != null ? uploadURI.hashCode() : 0);
        result = 31 * result + (thumbnailURI != null ? thumbnailURI.hashCode() : 0);
        return result;
    }
}
