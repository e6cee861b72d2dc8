/*
 * Parcelable value pair of a position and an offset that can be written to a Parcel and rebuilt
 * from one through CREATOR.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ScrollPosition implements Parcelable {
    private final int position;
    private final int offset;

    public ScrollPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    /**
     * Reads position then offset, the order writeToParcel writes them; changing either side alone
     * would swap the two values.
     */
    protected ScrollPosition(Parcel in) {
        position = in.readInt();
        offset = in.readInt();
    }

    public int getOffset() {
        return offset;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(offset);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ScrollPosition> CREATOR = new Parcelable.Creator<ScrollPosition>() {
        @Override
        public ScrollPosition createFromParcel(Parcel in) {
            return new ScrollPosition(in);
        }

        @Override
        public ScrollPosition[] newArray(int size) {
            return new ScrollPosition[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "ScrollPosition{" +
                "position=" + position +
                ", offset=" + offset +
                '}';
    }
}
