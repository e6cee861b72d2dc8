/*
 * Carries an uploaded file's name and numeric id between components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order, name then id, or the values read
 * back would be mismatched.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.os.Parcel
import android.os.Parcelable

data class UploadedInternalFile(
    val name: String,
    val id: Long
) : Parcelable {
    /**
     * A null name in the parcel fails the !! check instead of producing an object with no name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadedInternalFile> {
        override fun createFromParcel(parcel: Parcel): UploadedInternalFile {
            return UploadedInternalFile(parcel)
        }

        override fun newArray(size: Int): Array<UploadedInternalFile?> {
            return arrayOfNulls(size)
        }
    }
}
