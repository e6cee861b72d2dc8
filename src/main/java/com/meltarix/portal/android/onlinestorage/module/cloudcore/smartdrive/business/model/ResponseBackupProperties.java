/*
 * Carries the backup folder and its index from a JSON response, ignoring unknown keys, with value
 * equality over both fields.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseBackupProperties {

    @JsonProperty("backupfolder")
    public String backupFolder;

    /**
     * Boxed so a missing key stays null instead of becoming 0.
     */
    @JsonProperty("backupfolderindex")
    public Integer index;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison keeps subclasses from comparing equal to this class.
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        ResponseBackupProperties that = (ResponseBackupProperties) o;
        if (!Objects.equals(backupFolder, that.backupFolder)) {
            return false;
        }
        return Objects.equals(index, that.index);
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, matching the null-tolerant Objects.equals checks in equals.
        int result = backupFolder != null ? backupFolder.hashCode() : 0;
        result = 31 * result + (index != null ? index.hashCode() : 0);
        return result;
    }
}
