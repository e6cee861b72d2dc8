/*
 * Tracks an attachment's download state and parcels it by ordinal, which CREATOR reads back as an
 * index into values().
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.os.Parcel
import android.os.Parcelable

enum class AttachmentStatus : Parcelable {
    NOT_DOWNLOADED,
    DOWNLOADED,
    IN_PROGRESS,
    ;

    val value: Int
        get() {
            // The value is one-based, so NOT_DOWNLOADED gives 1 and IN_PROGRESS gives 3; this is
            // not the number that gets parceled.
            return ordinal + 1
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentStatus> {
        override fun createFromParcel(parcel: Parcel): AttachmentStatus {
            // An index outside 0..2 throws here.
            return AttachmentStatus.values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<AttachmentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
