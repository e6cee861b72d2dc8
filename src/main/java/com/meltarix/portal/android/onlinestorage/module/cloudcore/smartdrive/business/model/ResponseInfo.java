/*
 * Groups the sections Jackson reads for one resource, each under its own "ui:" key: file-system
 * data, sharing, links, several string maps of metadata, user metadata and a malware section. The
 * three helper predicates look into those sections without requiring any of them to be present,
 * and equals, hashCode and toString each cover all nine fields.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ResponseInfo {

    @JsonProperty("ui:fs")
    public ResponseResourceInfo info;

    @JsonProperty("ui:share")
    public ResponseShare share;

    @JsonProperty("ui:link")
    public ResponseMetaInfo meta;

    @JsonProperty("ui:meta:exif")
    public Map<String, String> exifData;

    @JsonProperty("ui:meta:document")
    public Map<String, String> documentedData;

    @JsonProperty("ui:meta:resource")
    public Map<String, String> metaResource;

    @JsonProperty("ui:meta:user")
    public ResponseMetaUser metaUser;

    @JsonProperty("ui:photoalbum")
    public Map<String, String> description;

    @JsonProperty("ui:malware")
    public ResponseMalware malware;

    /**
     * False when the file-system section is missing, its children list is null, or the list is
     * empty; a list holding one child gives true.
     */
    public boolean hasChildren() {
        return info != null && info.children != null && info.children.size() > 0;
    }

    public boolean hasParent() {
        // Same checks as hasChildren, applied to the parents list.
        return info != null && info.parents != null && info.parents.size() > 0;
    }

    public boolean isShared() {
        // True only when the share section exists and its share array holds at least one element;
        // an empty array counts as not shared.
        return share != null && share.share != null &&
                share.share.length > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseInfo that = (ResponseInfo) o;
        if (!Objects.equals(info, that.info)) {
            return false;
        }
        if (!Objects.equals(share, that.share)) {
            return false;
        }
        if (!Objects.equals(meta, that.meta)) {
            return false;
        }
        if (!Objects.equals(exifData, that.exifData)) {
            return false;
        }
        if (!Objects.equals(documentedData, that.documentedData)) {
            return false;
        }
        if (!Objects.equals(metaResource, that.metaResource)) {
            return false;
        }
        if (!Objects.equals(metaUser, that.metaUser)) {
            return false;
        }
        if (!Objects.equals(description, that.description)) {
            return false;
        }
        // Every section is compared with Objects.equals, so two instances that both lack a section
        // still match on it.
        return Objects.equals(malware, that.malware);

    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier chain with 0 for null sections, over the same fields that
        // equals compares.
        int result = info != null ? info.hashCode() : 0;
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (meta != null ? meta.hashCode() : 0);
        result = 31 * result + (exifData != null ? exifData.hashCode() : 0);
        result = 31 * result + (documentedData != null ? documentedData.hashCode() : 0);
        result = 31 * result + (metaResource != null ? metaResource.hashCode() : 0);
        result = 31 * result + (metaUser != null ? metaUser.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (malware != null ? malware.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints each section through its own toString, so the nested output depends on those
        // classes.
        return "ResponseInfo{" +
                "info=" + info +
                ", share=" + share +
                ", meta=" + meta +
                ", exifData=" + exifData +
                ", documentedData=" + documentedData +
                ", metaResource=" + metaResource +
                ", metaUser=" + metaUser +
                ", description=" + description +
                ", malware=" + malware +
                '}';
    }
}
