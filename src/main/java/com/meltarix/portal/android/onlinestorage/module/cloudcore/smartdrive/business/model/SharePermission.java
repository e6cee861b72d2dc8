/*
 * Immutable set of share permission flags. Jackson reads it through the annotated constructor and
 * writes it through the annotated getters, using the same four keys both ways. Each flag is a
 * nullable Boolean, so an unknown value stays distinct from false, and null flags are left out
 * when serialized. Equality and hashing cover all four flags.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * NON_NULL drops null flags on output, e.g. (true, null, null, null) serializes to readable alone.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SharePermission implements Serializable {

    @Nullable
    private final Boolean readable;

    @Nullable
    private final Boolean writable;

    @Nullable
    private final Boolean deletable;

    @Nullable
    private final Boolean notificationsEnabled;

    /**
     * The JSON key "notificationEnabled" fills the plural notificationsEnabled field. The getter
     * uses the same key, so the value survives a round trip.
     */
    @JsonCreator
    public SharePermission(
            @JsonProperty("readable") @Nullable Boolean readable,
            @JsonProperty("writable") @Nullable Boolean writable,
            @JsonProperty("deletable") @Nullable Boolean deletable,
            @JsonProperty("notificationEnabled") @Nullable Boolean notificationsEnabled
    ) {
        this.readable = readable;
        this.writable = writable;
        this.deletable = deletable;
        this.notificationsEnabled = notificationsEnabled;
    }

    @Nullable
    @JsonProperty("readable")
    public Boolean getReadable() {
        return readable;
    }

    @Nullable
    @JsonProperty("writable")
    public Boolean getWritable() {
        return writable;
    }

    @Nullable
    @JsonProperty("deletable")
    public Boolean getDeletable() {
        return deletable;
    }

    @Nullable
    @JsonProperty("notificationEnabled")
    public Boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "readable=" + readable +
                ", writable=" + writable +
                ", deletable=" + deletable +
                ", notificationEnabled=" + notificationsEnabled +
                '}';
    }

    /**
     * Compares each flag with Objects.equals, so null matches only null: readable true with
     * writable null differs from readable true with writable false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || ((o.getClass() != getClass()))) {
            return false;
        }

        SharePermission that = (SharePermission) o;

        if (!Objects.equals(readable, that.readable)) {
            return false;
        }
        if (!Objects.equals(notificationsEnabled, that.notificationsEnabled)) {
            return false;
        }
        if (!Objects.equals(writable, that.writable)) {
            return false;
        }
        return Objects.equals(deletable, that.deletable);
    }

    /**
     * Visits the fields in a different order than equals but uses the same four, so equal
     * permissions still hash alike. A null flag adds 0.
     */
    @Override
    public int hashCode() {
        int result = (readable != null ? readable.hashCode() : 0);
        result = 31 * result + (writable != null ? writable.hashCode() : 0);
        result = 31 * result + (notificationsEnabled != null ? notificationsEnabled.hashCode() : 0);
        result = 31 * result + (deletable != null ? deletable.hashCode() : 0);
        return result;
    }
}
