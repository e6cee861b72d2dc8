/*
 * Placeholder AuthorityConfig returned for authorities with no configuration. It reports itself as
 * not syncable and without OAuth2 support, and its authority, permissions, uri and scope accessors
 * throw UnsupportedOperationException. It is Parcelable but carries no fields, so writing stores
 * nothing and reading builds a new object.
 */
package com.meltarix.portal.authorities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

import java.net.URI;

public final class UnsyncableAuthorityConfig implements AuthorityConfig {
    /**
     * Shared instance; an object read back from a Parcel is a new one, so comparing it against
     * INSTANCE by identity fails after parceling.
     */
    public static final AuthorityConfig INSTANCE = new UnsyncableAuthorityConfig();

    public static final Parcelable.Creator<UnsyncableAuthorityConfig> CREATOR = new Parcelable.Creator<UnsyncableAuthorityConfig>() {
        @Override
        public UnsyncableAuthorityConfig createFromParcel(Parcel source) {
            return new UnsyncableAuthorityConfig();
        }

        @Override
        public UnsyncableAuthorityConfig[] newArray(int size) {
            return new UnsyncableAuthorityConfig[size];
        }
    };

    @Override
    public String authority() {
        // Throwing instead of returning null makes a caller that reads data from this placeholder
        // fail at once; syncable() can be checked first.
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no authority");
    }

    @Override
    public String[] permissions() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no permissions");
    }

    @Override
    public URI uri() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no uri");
    }

    @Override
    public String scope() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no scope");
    }

    @Override
    public boolean syncable() {
        return false;
    }

    @Override
    public boolean supportsOAuth2() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
