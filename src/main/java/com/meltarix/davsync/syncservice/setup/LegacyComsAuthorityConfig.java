/*
 * Authority configuration for syncs without OAuth2, holding only an authority and permission
 * names. It reports itself syncable but not OAuth2-capable, and uri() and scope() throw
 * UnsupportedOperationException instead of returning a value. A caller that checks
 * supportsOAuth2() and finds false can avoid both calls. The Parcel carries just the authority
 * followed by the permissions array.
 */
package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

public final class LegacyComsAuthorityConfig implements AuthorityConfig
{
    public final static Parcelable.Creator<LegacyComsAuthorityConfig> CREATOR = new Creator<LegacyComsAuthorityConfig>() {

        @Override
        public LegacyComsAuthorityConfig createFromParcel(Parcel source)
        {
            // Reads authority and then permissions, the same order writeToParcel writes them.
            return new LegacyComsAuthorityConfig(source.readString(), source.createStringArray());
        }


        @Override
        public LegacyComsAuthorityConfig[] newArray(int size)
        {
            return new LegacyComsAuthorityConfig[size];
        }
    };

    private final String authority;
    private final String[] permissions;


    @JsonCreator
    public LegacyComsAuthorityConfig(@JsonProperty("authority") String authority, @JsonProperty("permissions") String[] permissions)
    {
        this.authority = authority;
        // The copy decouples this object from the caller's array; a null array throws
        // NullPointerException.
        this.permissions = permissions.clone();
    }


    @Override
    public boolean supportsOAuth2()
    {
        return false;
    }


    @Override
    public boolean syncable()
    {
        return true;
    }


    @Override
    public String authority()
    {
        return authority;
    }


    @Override
    public String[] permissions()
    {
        // Returns a copy so the stored array stays unchanged.
        return permissions.clone();
    }


    @Override
    public URI uri()
    {
        // There is no URI field to return, so any call fails.
        throw new UnsupportedOperationException("Legacy COMS sync doesn't support a fixed base uri.");
    }


    @Override
    public String scope()
    {
        throw new UnsupportedOperationException("Legacy COMS sync doesn't support a scopes.");
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(authority);
        // Neither a URI nor a scope is written, matching the two reads in CREATOR.
        dest.writeStringArray(permissions);
    }

}
