/*
 * Describes a resource to create or upload (name, type, upload type, optional overwrite flag and
 * size), serialized to JSON by Jackson and passed between Android components as a Parcelable.
 * Sizes of zero or less become null so they drop out of the JSON, and the parcel encodes the two
 * nullable fields with sentinel values. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and equals and hashCode cover all five fields.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * NON_NULL omits null fields from the JSON, so a null size or forceOverwrite is left out of the
 * request body rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceParameter implements Parcelable {

    public static final Creator<ResourceParameter> CREATOR = new Creator<ResourceParameter>() {
        @Override
        public ResourceParameter createFromParcel(Parcel in) {
            return new ResourceParameter(in);
        }

        @Override
        public ResourceParameter[] newArray(int size) {
            return new ResourceParameter[size];
        }
    };

    @JsonProperty("resourceType")
    public final ResourceType resourceType;

    @JsonProperty("path")
    public final String name;

    @JsonProperty("uploadType")
    private final UploadType uploadType;

    @JsonProperty("forceOverwrite")
    private final Boolean forceOverwrite;

    @JsonProperty("size")
    public final Long size;


    private ResourceParameter(String name, ResourceType resourceType,
                              UploadType uploadType, Boolean forceOverwrite, long size) {
        this.name = name;
        this.resourceType = resourceType;
        this.uploadType = uploadType;
        this.forceOverwrite = forceOverwrite;
        // Any non-positive size, such as 0 or -1, is stored as null.
        this.size = size > 0 ? size : null;
    }

    public ResourceParameter(String name, ResourceType resourceType, UploadType uploadType, long size) {
        // forceOverwrite stays null here and so is not serialized.
        this(name, resourceType, uploadType, null, size);
    }

    public ResourceParameter(String name, UploadType uploadType, boolean forceOverwrite, long size) {
        // Type defaults to FILE, and the flag is always set because the primitive boolean is
        // boxed.
        this(name, ResourceType.FILE, uploadType, forceOverwrite, size);
    }

    private ResourceParameter(Parcel in) {
        name = in.readString();

        ResourceType tmpResourceType = ResourceType.getEnum(in.readString());

        // An unknown or null type string makes requireNonNull throw NullPointerException, so
        // unparcelling fails instead of leaving a null type.
        resourceType = Objects.requireNonNull(tmpResourceType);

        uploadType = UploadType.valueOf(in.readString());

        byte tmpForceOverwrite = in.readByte();
        // -1 decodes to null; any other byte is true only when it equals 1.
        forceOverwrite = tmpForceOverwrite != -1 ? tmpForceOverwrite == 1 : null;

        long tmpSize = in.readLong();
        // A written 0 comes back as null, matching the null-size encoding in writeToParcel.
        size = tmpSize > 0 ? tmpSize : null;
    }

    public ResourceParameter(UploadType uploadType, long size) {
        this(null, null, uploadType, size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(resourceType.getValue());
        dest.writeString(uploadType.name());
        // Three-state encoding: true as 1, false as 0, null as -1.
        if (forceOverwrite != null) {
            dest.writeByte((byte) (forceOverwrite ? 1 : 0));
        } else {
            dest.writeByte((byte) (-1));
        }
        if (size == null) {
            dest.writeLong(0L);
        } else {
            dest.writeLong(size);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResourceParameter that = (ResourceParameter) o;

        if (!Objects.equals(name, that.name)) {
            return false;
        }
        if (resourceType != that.resourceType) {
            return false;
        }
        if (uploadType != that.uploadType) {
            return false;
        }
        if (!Objects.equals(forceOverwrite, that.forceOverwrite)) {
            return false;
        }
        return Objects.equals(size, that.size);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (resourceType != null ? resourceType.hashCode() : 0);
        result = 31 * result + (uploadType != null ? uploadType.hashCode() : 0);
        result = 31 * result + (forceOverwrite != null ? forceOverwrite.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        return result;
    }
}
