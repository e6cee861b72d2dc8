/*
 * Holds the file-system metadata of one resource (tags, timestamps, name, URI, type, size, version
 * and offline flag) plus nested children and parents. Scalar fields are mapped both from JSON and
 * from cursor columns through @Column, while the two lists come only from JSON. isContainer
 * interprets the type string, and equals and hashCode define value equality.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseResourceInfo {

    @JsonProperty("contentETag")
    @Column("contentETag")
    public String contentETag;

    @JsonProperty("creationMillis")
    @Column("creationMillis")
    public long creationMillis;

    @JsonProperty("metaETag")
    @Column("metaETag")
    public String metaETag;

    @JsonProperty("modificationMillis")
    @Column("modificationMillis")
    public long modificationMillis;

    @JsonProperty("name")
    @Column("name")
    public String name;

    @JsonProperty("resourceURI")
    @Column("resourceURI")
    public String resourceUri;

    /**
     * Kept as a raw string rather than ResourceType, so values outside the enum are preserved as
     * received.
     */
    @JsonProperty("resourceType")
    @Column("resourceType")
    public String resourceType;

    @JsonProperty("size")
    @Column("size")
    public long size;

    @JsonProperty("version")
    @Column("version")
    public int version;

    /**
     * The column name keep_offline differs from the JSON key keepOffline, and the column is marked
     * readonly for MicroOrm.
     */
    @JsonProperty("keepOffline")
    @Column(value = "keep_offline", readonly = true)
    public int keepOffline;

    /**
     * Both lists start empty, so an instance built from JSON without these keys reports no
     * children or parents.
     */
    @JsonProperty("children")
    public final List<ResponseInfo> children = new LinkedList<>();

    @JsonProperty("parents")
    public final List<ResponseInfo> parents = new LinkedList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        ResponseResourceInfo that = (ResponseResourceInfo) o;
        // Primitive fields are compared first, then strings, then children; parents is left out of
        // both equals and hashCode, so instances differing only in parents compare equal.
        if (creationMillis != that.creationMillis) {
            return false;
        }
        if (modificationMillis != that.modificationMillis) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        if (version != that.version) {
            return false;
        }
        if (keepOffline != that.keepOffline) {
            return false;
        }
        if (!Objects.equals(contentETag, that.contentETag)) {
            return false;
        }
        if (!Objects.equals(metaETag, that.metaETag)) {
            return false;
        }
        if (!Objects.equals(name, that.name)) {
            return false;
        }
        if (!Objects.equals(resourceUri, that.resourceUri)) {
            return false;
        }
        if (!Objects.equals(resourceType, that.resourceType)) {
            return false;
        }
        return children != null ? children.equals(that.children) : that.children == null;
    }

    @Override
    public int hashCode() {
        int result = contentETag != null ? contentETag.hashCode() : 0;
        // Folds the 64-bit value into 32 bits: creationMillis 0x100000005 shifted gives 1, XOR
        // gives 0x100000004, and its low 32 bits are 4.
        result = 31 * result + (int) (creationMillis ^ (creationMillis >>> 32));
        result = 31 * result + (metaETag != null ? metaETag.hashCode() : 0);
        result = 31 * result + (int) (modificationMillis ^ (modificationMillis >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (resourceUri != null ? resourceUri.hashCode() : 0);
        result = 31 * result + (resourceType != null ? resourceType.hashCode() : 0);
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + version;
        result = 31 * result + keepOffline;
        result = 31 * result + (children != null ? children.hashCode() : 0);
        return result;
    }

    public boolean isContainer() {
        // Case-insensitive, so "Container" or "ALIASCONTAINER" count as containers; "file" or a
        // null type gives false, because equalsIgnoreCase returns false for null.
        return ResourceType.CONTAINER.getValue().equalsIgnoreCase(resourceType) ||
                ResourceType.ALIASCONTAINER.getValue().equalsIgnoreCase(resourceType);
    }
}
