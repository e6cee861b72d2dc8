/*
 * Bundles the options for opening the shares screen (which tab to select, a resource to open by id
 * and name, an account, and whether it was opened from a notification) into a Parcelable so they
 * can travel in an Intent or Bundle. writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

import android.os.Parcel
import android.os.Parcelable

data class SharesFragmentLaunchParams @JvmOverloads constructor(
    val selectSharedWithMeTab: Boolean = false,
    val openResourceId: String? = null,
    val openResourceName: String? = null,
    val accountId: String? = null,
    val fromNotification: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SharesFragmentLaunchParams> {
        override fun createFromParcel(parcel: Parcel): SharesFragmentLaunchParams {
            // Booleans are stored as ints, written as 1 or 0 and read back as true for any nonzero
            // value.
            return SharesFragmentLaunchParams(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SharesFragmentLaunchParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selectSharedWithMeTab) 1 else 0)
        parcel.writeString(openResourceId)
        parcel.writeString(openResourceName)
        parcel.writeString(accountId)
        parcel.writeInt(if (fromNotification) 1 else 0)
    }
}
