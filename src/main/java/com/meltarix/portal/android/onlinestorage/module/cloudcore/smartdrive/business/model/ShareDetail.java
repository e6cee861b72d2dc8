package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;

import java.util.Objects;

/**
 * The share link of a resource as stored in the resource_share table. The pin itself is never
 * stored, only whether there is one: it is set only on a detail that is about to be sent. An
 * expiration date of -1 means the share never expires.
 */
public class ShareDetail implements Parcelable {

    public static final Creator<ShareDetail> CREATOR = new Creator<ShareDetail>() {
        @Override
        public ShareDetail createFromParcel(Parcel in) {
            return new ShareDetail(in);
        }

        @Override
        public ShareDetail[] newArray(int size) {
            return new ShareDetail[size];
        }
    };

    private final String resourceId;
    private final String shareId;
    private final String pin;
    private final long expirationDate;
    private final boolean writable;
    private final boolean hasPin;
    private final boolean notificationsEnabled;

    public ShareDetail(String resourceId, String shareId, String pin, long expirationDate, boolean writable,
                       boolean hasPin, boolean notificationsEnabled) {
        this.resourceId = resourceId;
        this.shareId = shareId;
        this.pin = pin;
        this.expirationDate = expirationDate;
        this.writable = writable;
        this.hasPin = hasPin;
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * Reads the cursor's current row of the resource_share table.
     */
    public ShareDetail(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndexOrThrow(Contract.ResourceShare.RESOURCE_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(Contract.ResourceShare.SHARE_ID)),
                null,
                cursor.isNull(cursor.getColumnIndexOrThrow(Contract.ResourceShare.EXPIRATION_MILLIS))
                        ? -1L : cursor.getLong(cursor.getColumnIndexOrThrow(Contract.ResourceShare.EXPIRATION_MILLIS)),
                cursor.getInt(cursor.getColumnIndexOrThrow(Contract.ResourceShare.WRITABLE)) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow(Contract.ResourceShare.HAS_PIN)) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow(Contract.ResourceShare.NOTIFICATIONS_ENABLED)) != 0);
    }

    private ShareDetail(Parcel in) {
        resourceId = in.readString();
        shareId = in.readString();
        pin = in.readString();
        expirationDate = in.readLong();
        writable = in.readByte() != 0;
        hasPin = in.readByte() != 0;
        notificationsEnabled = in.readByte() != 0;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getPin() {
        return pin;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public boolean getWritable() {
        return writable;
    }

    public boolean getHasPin() {
        return hasPin;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeString(shareId);
        dest.writeString(pin);
        dest.writeLong(expirationDate);
        dest.writeByte((byte) (writable ? 1 : 0));
        dest.writeByte((byte) (hasPin ? 1 : 0));
        dest.writeByte((byte) (notificationsEnabled ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareDetail that = (ShareDetail) o;
        return expirationDate == that.expirationDate && writable == that.writable && hasPin == that.hasPin
                && notificationsEnabled == that.notificationsEnabled && Objects.equals(resourceId, that.resourceId)
                && Objects.equals(shareId, that.shareId) && Objects.equals(pin, that.pin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceId, shareId, pin, expirationDate, writable, hasPin, notificationsEnabled);
    }

    @Override
    public String toString() {
        return "ShareDetail{resourceId='" + resourceId + "', shareId='" + shareId + "', expirationDate=" + expirationDate
                + ", writable=" + writable + ", hasPin=" + hasPin + ", notificationsEnabled=" + notificationsEnabled + '}';
    }
}
