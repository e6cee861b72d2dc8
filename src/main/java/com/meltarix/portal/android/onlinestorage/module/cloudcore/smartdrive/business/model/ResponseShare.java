/*
 * Jackson target for an array of shares under the "share" key, each with an expiry, an owner, a
 * PIN flag and a nested permission set. All fields are public and are set directly during
 * deserialization, and only toString, equals and hashCode add behaviour.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

public class ResponseShare {

    @JsonProperty("share")
    public Share[] share;

    @Override
    public String toString() {
        return "ResponseShare{" +
                "share=" + Arrays.toString(share) +
                '}';
    }

    /**
     * Boolean wrappers keep absent JSON values as null, which stays distinct from false.
     */
    public static class ShareResourcePermission {

        @JsonProperty("readable")
        public Boolean readable;

        @JsonProperty("writable")
        public Boolean writable;

        @JsonProperty("deletable")
        public Boolean deletable;

        /**
         * The JSON key is the singular "notificationEnabled", while the field name is plural.
         */
        @JsonProperty("notificationEnabled")
        public Boolean notificationsEnabled;

        @Override
        public String toString() {
            return "ShareResourcePermission{" +
                    "readable=" + readable +
                    ", writable=" + writable +
                    ", deletable=" + deletable +
                    ", notificationsEnabled=" + notificationsEnabled +
                    '}';
        }
    }

    /**
     * Share overrides neither equals nor hashCode, so it falls back to object identity.
     */
    public static class Share {

        @JsonProperty("expirationMillis")
        public Long expirationMillis;

        @JsonProperty("ownerName")
        public String ownerName;

        @JsonProperty("hasPin")
        public Boolean hasPin;

        @JsonProperty("resourcePermission")
        public ShareResourcePermission resourcePermission;

        @Override
        public String toString() {
            return "Share{" +
                    "expirationMillis=" + expirationMillis +
                    ", ownerName='" + ownerName + '\'' +
                    ", hasPin=" + hasPin +
                    ", resourcePermission=" + resourcePermission +
                    '}';
        }
    }

    /**
     * Arrays.equals compares the Share elements by identity. Two responses parsed from identical
     * non-empty JSON are therefore unequal, while two null or two empty arrays are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || ((o.getClass() != getClass()))) {
            return false;
        }

        ResponseShare that = (ResponseShare) o;
        return Arrays.equals(share, that.share);
    }

    /**
     * Returns 0 for a null array and otherwise combines the identity hashes of the Share elements,
     * which matches equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(share);
    }
}
