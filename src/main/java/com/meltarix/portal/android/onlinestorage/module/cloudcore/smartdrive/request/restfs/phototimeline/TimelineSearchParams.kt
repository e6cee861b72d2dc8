/*
 * Holds the optional filters of a timeline search and carries them through a Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order: media type name, from year, to
 * year, location text, then the location id list.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class TimelineSearchParams(
    val mType: SearchMediaType = SearchMediaType.ALL,
    val fromYear: Int? = null,
    val toYear: Int? = null,
    val geoSearchByText: String? = null,
    val geoSearchByIds: List<GeoSearch>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mType.name)

        // Each nullable year is written as a presence flag (0 absent, 1 present), followed by the
        // value only when it is present; fromYear null with toYear set gives 0, 1, value.
        if (fromYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromYear)
        }

        if (toYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toYear)
        }

        parcel.writeString(geoSearchByText)
        // The list is written as a flag, then its size, then each GeoSearch in its own format,
        // which GeoSearch.CREATOR must read back.
        if (geoSearchByIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(geoSearchByIds.size)
            geoSearchByIds.forEach { geoSearch ->
                geoSearch.writeToParcel(parcel, flags)
            }

        }
    }

    class Creator : Parcelable.Creator<TimelineSearchParams> {
        override fun createFromParcel(parcel: Parcel): TimelineSearchParams {
            // valueOf throws IllegalArgumentException if the stored name matches no constant of
            // SearchMediaType.
            val type = SearchMediaType.valueOf(parcel.readString()!!)
            val fromYear = parcel.readInt().let {
                // Any non-zero flag counts as present, and only then is the value int read.
                if (it == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            }

            val toYear = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            }

            val geoSearchByText = parcel.readString()
            val geoSearchByIds = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val geoSearchByIds = ArrayList<GeoSearch>(size)
                for (i in 0 until size) {
                    geoSearchByIds.add(GeoSearch.CREATOR.createFromParcel(parcel))
                }

                geoSearchByIds
            }

            return TimelineSearchParams(type, fromYear, toYear, geoSearchByText, geoSearchByIds)
        }

        override fun newArray(size: Int): Array<TimelineSearchParams?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineSearchParams> = Creator()
    }
}
