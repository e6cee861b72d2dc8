package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;

/**
 * Body of a request that sends none (GET, DELETE): builds <code>null</code>, so nothing is written.
 */
public class EmptyBodyBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<EmptyBodyBuilder> CREATOR = new Parcelable.Creator<EmptyBodyBuilder>() {
        @Override
        public EmptyBodyBuilder createFromParcel(final Parcel in) {
            return new EmptyBodyBuilder();
        }

        @Override
        public EmptyBodyBuilder[] newArray(final int size) {
            return new EmptyBodyBuilder[size];
        }
    };

    @Override
    public ContainerNode build() {
        return null;
    }

    @Override
    public int getExpectedResultPartsCount() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // no state
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
