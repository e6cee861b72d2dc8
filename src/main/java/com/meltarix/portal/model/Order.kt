package com.meltarix.portal.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A generic order(ed list)
 *
 * @param remoteMailUids the remote server ids of the mail with the order defined by the order of this list itself.
 */
data class Order(val remoteMailUids: List<String>) : MailList {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order of remoteMailUids is the meaning of this object, and the string list keeps that order
     * across the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(remoteMailUids)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Must read back with the matching string-list call so the list arrives in the same
            // order it was written.
            override fun createFromParcel(parcel: Parcel): Order {
                val mailUids =
                    parcel.createStringArrayList().orEmpty()
                return Order(mailUids)
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
