/*
 * Models the rows of the external shares list as a sealed Parcelable type with two cases: a
 * Resource row wrapping a ConnectedShare, and a Section header carrying a SharesType. Each case
 * has its own CREATOR, so a list of mixed items can be parcelled and restored.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

/**
 * An item of the external shares list: either a shared resource or a section header.
 */
sealed class ExternalShareListItem : Parcelable {

    /**
     * Declaring equals and hashCode abstract makes every case supply its own value-based versions,
     * which the data classes generate.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Resource(
        val resource: ConnectedShare
    ) : ExternalShareListItem() {
        companion object CREATOR : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                // The non-null assertion throws if the parcel holds a null share.
                return Resource(parcel.readParcelable<ConnectedShare>(Resource::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(resource, flags)
        }
    }

    data class Section(val type: SharesType) : ExternalShareListItem() {

        companion object CREATOR : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                // Sections are parcelled by enum name rather than intValue, so renaming a constant
                // stops older parcels from restoring: valueOf throws IllegalArgumentException for
                // an unknown name.
                return Section(SharesType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }
    }
}
