/*
 * Supplies a body builder with no body and no state. build returns null, nothing is written to or
 * read from a Parcel, and all instances are interchangeable in equality and hashing.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;

/**
 * <code>BodyBuilder</code> for operations that carry no body.
 * This builder always returns <code>null</code>
 */
public class NonParcelableBodyBuilder extends AbstractBodyBuilder {

    public NonParcelableBodyBuilder() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    protected NonParcelableBodyBuilder(final Parcel in) {
    }

    @Override
    public ContainerNode build() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) { /* do nothing */}

    public static final Parcelable.Creator<NonParcelableBodyBuilder> CREATOR = new Parcelable.Creator<NonParcelableBodyBuilder>() {
        @Override
        public NonParcelableBodyBuilder createFromParcel(final Parcel source) {
            // Every instance is identical, so restoring from a Parcel just creates a new one.
            return new NonParcelableBodyBuilder(source);
        }

        @Override
        public NonParcelableBodyBuilder[] newArray(final int size) {
            return new NonParcelableBodyBuilder[size];
        }
    };

    @Override
    public boolean equals(final Object obj) {
        // all instances of this builder are considered equal
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash code keeps hashCode consistent with an equals that always returns true.
        return 0;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Reports one expected result part even though no body is sent.
        return 1;
    }
}
