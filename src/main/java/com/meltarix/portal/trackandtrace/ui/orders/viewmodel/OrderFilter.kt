/*
 * Two order filters that are written to a Parcel by enum name and read back with valueOf.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Parcel
import android.os.Parcelable

enum class OrderFilter : Parcelable {
    UNREAD,
    ATTACHMENTS;

    companion object CREATOR : Parcelable.Creator<OrderFilter> {
        /**
         * Throws if the parcel holds no string, or a name that matches neither constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OrderFilter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
