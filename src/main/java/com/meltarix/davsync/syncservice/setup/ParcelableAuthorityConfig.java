/*
 * Wraps any AuthorityConfig and forwards each accessor to it unchanged, so a config can be
 * parceled without the receiver knowing its concrete class. writeParcelable records the delegate's
 * class name along with its data. readParcelable uses that name to find the delegate's own
 * CREATOR. So the delegate class must expose a public CREATOR.
 */
package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

public final class ParcelableAuthorityConfig implements AuthorityConfig
{

    public static final Parcelable.Creator<ParcelableAuthorityConfig> CREATOR = new Parcelable.Creator<ParcelableAuthorityConfig>() {

        @Override
        public ParcelableAuthorityConfig createFromParcel(Parcel source)
        {
            // getClass() is the anonymous Creator here, so its class loader must be able to load
            // the delegate's class.
            return new ParcelableAuthorityConfig(source.<AuthorityConfig> readParcelable(getClass().getClassLoader()));
        }


        @Override
        public ParcelableAuthorityConfig[] newArray(int size)
        {
            return new ParcelableAuthorityConfig[size];
        }
    };

    private final AuthorityConfig delegate;


    public ParcelableAuthorityConfig(AuthorityConfig delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public boolean syncable()
    {
        return delegate.syncable();
    }


    @Override
    public boolean supportsOAuth2()
    {
        return delegate.supportsOAuth2();
    }


    @Override
    public String authority()
    {
        return delegate.authority();
    }


    @Override
    public String[] permissions()
    {
        // Whether this array is a copy depends entirely on the delegate.
        return delegate.permissions();
    }


    @Override
    public URI uri()
    {
        return delegate.uri();
    }


    @Override
    public String scope()
    {
        return delegate.scope();
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Passing flags on lets the delegate see the same write flags as this wrapper.
        dest.writeParcelable(delegate, flags);
    }

}
