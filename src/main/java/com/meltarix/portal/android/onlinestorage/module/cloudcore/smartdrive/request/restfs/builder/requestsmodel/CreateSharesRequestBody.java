/*
 * Immutable body of a create-share request, serialized by Jackson through the annotated getters
 * under the listed property names. Because of the class-level NON_NULL rule, any constructor
 * argument passed as null is left out of the JSON, so optional settings such as pin, unmountable
 * or expirationMillis are omitted by passing null. equals and hashCode both use all six fields,
 * which keeps equal bodies interchangeable as map keys or in sets.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission;

import java.io.Serializable;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateSharesRequestBody implements Serializable {

    private final String guestEMail;
    private final String name;
    private final SharePermission permission;
    private final String pin;
    /**
     * Boxed types rather than primitives, so that null can mean "not set" and be dropped from the
     * serialized body.
     */
    private final Boolean unmountable;
    private final Long expirationMillis;

    public CreateSharesRequestBody(String guestEMail, String name, SharePermission permission,
                                   String pin, Boolean unmountable, Long expirationMillis) {
        this.guestEMail = guestEMail;
        this.name = name;
        this.permission = permission;
        this.pin = pin;
        this.unmountable = unmountable;
        this.expirationMillis = expirationMillis;
    }

    @JsonProperty("guestEMail")
    public String getGuestEMail() {
        return guestEMail;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("permission")
    public SharePermission getPermission() {
        return permission;
    }

    @JsonProperty("pin")
    public String getPin() {
        return pin;
    }

    @JsonProperty("unmountable")
    public Boolean getUnmountable() {
        return unmountable;
    }

    @JsonProperty("expirationMillis")
    public Long getExpirationMillis() {
        return expirationMillis;
    }

    /**
     * Lists all six fields in declaration order, and null fields print as null.
     */
    @Override
    public String toString() {
        return "CreateSharesRequestBody{" +
                "guestEMail='" + guestEMail + '\'' +
                ", name='" + name + '\'' +
                ", permission=" + permission +
                ", pin='" + pin + '\'' +
                ", unmountable=" + unmountable +
                ", expirationMillis=" + expirationMillis +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateSharesRequestBody that = (CreateSharesRequestBody) o;
        // The negated OR of mismatches is true only when all six fields are equal, with two nulls
        // counting as equal.
        return !(!Objects.equals(getGuestEMail(), that.getGuestEMail()) ||
                !Objects.equals(getName(), that.getName()) ||
                !Objects.equals(getPermission(), that.getPermission()) ||
                !Objects.equals(getPin(), that.getPin()) ||
                !Objects.equals(getUnmountable(), that.getUnmountable()) ||
                !Objects.equals(getExpirationMillis(), that.getExpirationMillis()));
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same six fields as equals, with a null field
        // contributing 0, so equal bodies hash alike.
        int result = guestEMail != null ? guestEMail.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (permission != null ? permission.hashCode() : 0);
        result = 31 * result + (pin != null ? pin.hashCode() : 0);
        result = 31 * result + (unmountable != null ? unmountable.hashCode() : 0);
        result = 31 * result + (expirationMillis != null ? expirationMillis.hashCode() : 0);
        return result;
    }
}
