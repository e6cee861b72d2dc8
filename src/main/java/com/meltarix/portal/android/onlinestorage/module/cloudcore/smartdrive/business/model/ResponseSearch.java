/*
 * Holds one search result that Jackson deserializes from three optional sections, each under its
 * own JSON key, and ignores unknown keys. Results are ordered by the uiClient index. Two results
 * are equal only when all three sections are equal.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseSearch implements Comparable<ResponseSearch> {

    @JsonProperty("WEBDE:")
    public ResponseBackupProperties webde;

    @JsonProperty("ui:client")
    public ResponseBackupProperties uiClient;

    @JsonProperty("ui:fs")
    public ResponseResourceInfo uiFS;

    /**
     * Results without uiClient sort first. When both results have it, the difference of the
     * indexes decides the order, e.g. indexes 3 and 5 give -2. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(ResponseSearch another) {
        int compared;

        if (another.uiClient != null && uiClient == null) {
            compared = -1;
        } else if (another.uiClient == null && uiClient != null) {
            compared = 1;
        } else if (uiClient != null) {
            compared = uiClient.index - another.uiClient.index;
        } else {
            compared = 0;
        }

        return compared;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || ((o.getClass() != getClass()))) {
            return false;
        }

        ResponseSearch that = (ResponseSearch) o;

        if (!Objects.equals(webde, that.webde)) {
            return false;
        }
        if (!Objects.equals(uiClient, that.uiClient)) {
            return false;
        }
        return Objects.equals(uiFS, that.uiFS);
    }

    /**
     * Combines the same three fields that equals compares, so equal results get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = (webde != null ? webde.hashCode() : 0);
        result = 31 * result + (uiClient != null ? uiClient.hashCode() : 0);
        result = 31 * result + (uiFS != null ? uiFS.hashCode() : 0);
        return result;
    }
}
