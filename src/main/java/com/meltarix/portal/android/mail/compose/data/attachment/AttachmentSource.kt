/*
 * Gives each attachment source a fixed integer code, parcels the enum as that code, and rebuilds
 * it through the companion's code-to-constant map.
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.os.Parcel
import android.os.Parcelable

enum class AttachmentSource(val value: Int) : Parcelable {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2),
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentSource> {
        private val map = values().associateBy(AttachmentSource::value)

        fun fromInt(type: Int) = map[type]

        override fun createFromParcel(parcel: Parcel): AttachmentSource {
            // fromInt returns null for a code with no constant, for example 3, so the !! throws
            // here.
            return fromInt(parcel.readInt())!!
        }

        override fun newArray(size: Int): Array<AttachmentSource?> {
            return arrayOfNulls(size)
        }
    }
}
