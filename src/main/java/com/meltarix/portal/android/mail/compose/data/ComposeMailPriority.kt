/*
 * Maps compose priorities to integer codes, where a lower code means a higher priority (HIGH 1,
 * NORMAL 3, LOW 5). Parcels carry the code rather than the ordinal, and fromInt turns a code back
 * into a constant.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

enum class ComposeMailPriority(val priority: Int) : Parcelable {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeMailPriority> {
        override fun createFromParcel(parcel: Parcel): ComposeMailPriority {
            // The parcel holds the priority value, not the ordinal
            return fromInt(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ComposeMailPriority?> {
            return arrayOfNulls(size)
        }

        /**
         * Codes other than 1 or 5, whether 3 or an unknown value such as 7, fall back to NORMAL.
         */
        fun fromInt(priority: Int) = when (priority) {
            HIGH.priority -> HIGH
            LOW.priority -> LOW
            else -> NORMAL
        }
    }
}
