/*
 * Pairs a Resource with the scroll position it was shown at, and makes the pair Parcelable so
 * Android can save and rebuild it. writeToParcel writes the resource and then the scroll position,
 * and the Parcel constructor (reached through CREATOR) reads them back in that same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

data class NavigationSegment(
    val resource: Resource,
    var scrollPosition: ScrollPosition? = ScrollPosition(0, 0)
    )
    : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Resource::class.java.classLoader)!!,
        parcel.readParcelable(ScrollPosition::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(resource, flags)
        parcel.writeParcelable(scrollPosition, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationSegment> {
        override fun createFromParcel(parcel: Parcel): NavigationSegment {
            return NavigationSegment(parcel)
        }

        override fun newArray(size: Int): Array<NavigationSegment?> {
            return arrayOfNulls(size)
        }
    }
}
