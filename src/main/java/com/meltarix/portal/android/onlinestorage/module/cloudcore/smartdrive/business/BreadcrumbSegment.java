package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition;

import java.util.Objects;

/**
 * One step of a folder path in the classic resource browser: the folder's id, display name and
 * resource type, and where its list was scrolled to when the user went deeper. Two segments are
 * equal when they point at the same folder, whatever the scroll position. Parcelable, so a path
 * survives in saved instance state.
 */
public class BreadcrumbSegment implements Parcelable {

    public static final Parcelable.Creator<BreadcrumbSegment> CREATOR = new Parcelable.Creator<BreadcrumbSegment>() {
        @Override
        public BreadcrumbSegment createFromParcel(Parcel in) {
            BreadcrumbSegment segment = new BreadcrumbSegment();
            segment.resourceId = in.readString();
            segment.name = in.readString();
            segment.type = in.readString();
            segment.scrollPosition = in.readParcelable(ScrollPosition.class.getClassLoader());
            return segment;
        }

        @Override
        public BreadcrumbSegment[] newArray(int size) {
            return new BreadcrumbSegment[size];
        }
    };

    public String resourceId;
    public String name;
    @Nullable
    public String type;
    @Nullable
    public ScrollPosition scrollPosition;

    public BreadcrumbSegment() {
    }

    public static BreadcrumbSegment create(String resourceId, String name) {
        return create(resourceId, name, null);
    }

    public static BreadcrumbSegment create(String resourceId, String name, @Nullable String type) {
        BreadcrumbSegment segment = new BreadcrumbSegment();
        segment.resourceId = resourceId;
        segment.name = name;
        segment.type = type;
        return segment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeParcelable(scrollPosition, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BreadcrumbSegment)) {
            return false;
        }
        return Objects.equals(resourceId, ((BreadcrumbSegment) o).resourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(resourceId);
    }

    @Override
    public String toString() {
        return "BreadcrumbSegment(" + resourceId + ", " + name + ")";
    }
}
