/*
 * Describes one share as the server returns it: Jackson builds it through the annotated
 * constructor, and callers read it through getters. Every field is fixed at construction except
 * resourceURI and shareURI, which setters can replace later. The nested "resource" object is kept
 * as responseInfo.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseShareDetail {

    @NonNull
    private final Long creationMillis;
    @NonNull
    private final Long expirationMillis;

    /**
     * Not final, so setResourceURI can overwrite it after deserialization.
     */
    @Nullable
    private String resourceURI;

    @Nullable
    private final String guestURI;

    @NonNull
    private final String guestEMail;

    @NonNull
    private final String displayName;

    @NonNull
    private final SharePermission permission;

    @NonNull
    private final Boolean hasPin;

    /**
     * Not final, so setShareURI can replace the value the server sent.
     */
    @Nullable
    private String shareURI;

    @Nullable
    private final Boolean unmountable;

    @Nullable
    private final ResponseInfo responseInfo;

    @JsonCreator
    public ResponseShareDetail(@JsonProperty("creationMillis") Long creationMillis,
            @JsonProperty("expirationMillis") Long expirationMillis,
            @JsonProperty("displayName") String displayName,
            @JsonProperty("guestEMail") String guestEMail,
            @JsonProperty("guestURI") String guestURI,
            @JsonProperty("permission") SharePermission permission,
            @JsonProperty("hasPin") Boolean hasPin,
            @JsonProperty("resourceURI") String resourceURI,
            @JsonProperty("shareURI") String shareURI,
            @JsonProperty("unmountable") Boolean unmountable,
            @JsonProperty("resource") ResponseInfo responseInfo) {
        this.creationMillis = creationMillis;
        this.expirationMillis = expirationMillis;
        this.displayName = displayName;
        this.guestEMail = guestEMail;
        this.guestURI = guestURI;
        this.permission = permission;
        this.hasPin = hasPin;
        this.resourceURI = resourceURI;
        this.shareURI = shareURI;
        this.unmountable = unmountable;
        this.responseInfo = responseInfo;
    }

    @NonNull
    public Long getCreationMillis() {
        return creationMillis;
    }

    @NonNull
    public Long getExpirationMillis() {
        return expirationMillis;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getGuestEMail() {
        return guestEMail;
    }

    @Nullable
    public String getGuestURI() {
        return guestURI;
    }

    @NonNull
    public SharePermission getPermission() {
        return permission;
    }

    /**
     * Returns the wrapper, so unboxing it to boolean throws NullPointerException when the JSON had
     * no hasPin.
     */
    @NonNull
    public Boolean hasPin() {
        return hasPin;
    }

    public void setResourceURI(@Nullable String resourceURI) {
        this.resourceURI = resourceURI;
    }

    public String getResourceURI() {
        return resourceURI;
    }

    @Nullable
    public String getShareURI() {
        return shareURI;
    }

    public void setShareURI(@Nullable String shareURI) {
        this.shareURI = shareURI;
    }

    /**
     * Null when the JSON has no "unmountable" key, so callers must check before unboxing.
     */
    @Nullable
    public Boolean getUnmountable() {
        return unmountable;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        return "ResponseShareDetail{" +
                "creationMillis=" + creationMillis +
                ", expirationMillis=" + expirationMillis +
                ", displayName='" + displayName + '\'' +
                ", guestEMail='" + guestEMail + '\'' +
                ", guestURI='" + guestURI + '\'' +
                ", permission=" + permission +
                ", hasPin='" + hasPin + '\'' +
                ", resourceURI='" + resourceURI + '\'' +
                ", shareURI='" + shareURI + '\'' +
                ", unmountable=" + unmountable +
                ", responseInfo=" + responseInfo +
                '}';
    }
}
