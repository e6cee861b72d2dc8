/*
 * Parcelable pair of a geographic level and an id. writeToParcel stores the enum by its name and
 * then the id, and createFromParcel must read them back in that same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcel
import android.os.Parcelable

data class GeoSearch(val type: GeoLocationType, val id: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type.name)
            writeString(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeoSearch> {
        override fun createFromParcel(parcel: Parcel): GeoSearch {
            with(parcel) {
                // valueOf throws if the stored name matches no current constant, and !! throws if
                // a null string was read.
                val type = GeoLocationType.valueOf(readString()!!)
                val id = readString()!!
                return GeoSearch(type, id)
            }
        }

        override fun newArray(size: Int): Array<GeoSearch?> {
            return arrayOfNulls(size)
        }
    }
}
