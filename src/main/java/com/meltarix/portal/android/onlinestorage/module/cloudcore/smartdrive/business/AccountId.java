/*
 * Wraps a non-empty account identifier string so it can be compared, hashed, passed through an
 * Android Parcel, and read from or written to JSON under the key "value".
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.List;

public class AccountId implements Parcelable {

    /**
     * A sentinel whose value is the literal "empty", which passes the non-empty check.
     */
    public static final AccountId EMPTY = new AccountId("empty");

    public static final Creator<AccountId> CREATOR = new Creator<AccountId>() {
        @Override
        public AccountId createFromParcel(Parcel in) {
            return new AccountId(in);
        }

        @Override
        public AccountId[] newArray(int size) {
            return new AccountId[size];
        }
    };

    private final String value;

    @JsonCreator
    public AccountId(@JsonProperty("value") String id) {
        if (StringUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Value cannot be empty");
        }

        this.value = id;
    }

    public AccountId(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || StringUtils.isEmpty(pathSegments.get(0))) {
            throw new IllegalArgumentException("Provided uri parameter doesn't have accountId segment");
        }
        this.value = pathSegments.get(0);
    }

    /**
     * Unlike the other two constructors, this one does not validate the string it reads.
     */
    public AccountId(Parcel in) {
        this.value = in.readString();
    }

    @JsonGetter("value")
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the exact classes are compared, a subclass instance never equals an AccountId
        // with the same value; hashCode uses the same string, so both stay consistent.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AccountId obj = (AccountId) o;
        return value.equals(obj.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
