/*
 * Immutable OAuth2-capable authority configuration holding an authority, permission names, a base
 * URI and a scope. Jackson can build it from JSON properties with those names, and it crosses
 * process boundaries as a Parcel. writeToParcel and CREATOR must keep the same field order:
 * authority, permissions, URI as an ASCII string, scope.
 */
package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

public final class DavAuthorityConfig implements AuthorityConfig
{
    public final static Parcelable.Creator<DavAuthorityConfig> CREATOR = new Creator<DavAuthorityConfig>() {
        @Override
        public DavAuthorityConfig createFromParcel(Parcel source)
        {
            // Reads in exactly the order writeToParcel writes; URI.create re-parses the string and
            // throws IllegalArgumentException if it is not a valid URI.
            return new DavAuthorityConfig(source.readString(), source.createStringArray(), URI.create(source.readString()), source.readString());
        }


        @Override
        public DavAuthorityConfig[] newArray(int size)
        {
            return new DavAuthorityConfig[size];
        }
    };

    private final String authority;
    private final String[] permissions;
    private final URI uri;
    private final String scope;


    @JsonCreator
    public DavAuthorityConfig(@JsonProperty("authority") String authority, @JsonProperty("permissions") String[] permissions,
            @JsonProperty("uri") URI uri, @JsonProperty("scope") String scope)
    {
        this.authority = authority;
        // Copying keeps later changes to the caller's array out of this object; a null array fails
        // here with NullPointerException.
        this.permissions = permissions.clone();
        this.uri = uri;
        this.scope = scope;
    }


    @Override
    public boolean supportsOAuth2()
    {
        return true;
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
        // Hands out a copy, so callers cannot alter the stored permissions.
        return permissions.clone();
    }


    @Override
    public URI uri()
    {
        return uri;
    }


    @Override
    public String scope()
    {
        return scope;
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
        dest.writeStringArray(permissions);
        // toASCIIString percent-encodes any non-ASCII characters, so the string parses back with
        // URI.create in the creator.
        dest.writeString(uri.toASCIIString());
        dest.writeString(scope);
    }

}
