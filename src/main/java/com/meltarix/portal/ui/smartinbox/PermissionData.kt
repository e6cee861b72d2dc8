/*
 * Parcelable value that pairs a permission type with its status and version string, so it can
 * travel in intents. The version defaults to the type's localVersion, and versionInt is derived
 * from it when the object is built. writeToParcel and the Parcel constructor must use the same
 * order: state, then type, then version.
 */
package com.meltarix.portal.ui.smartinbox

import android.os.Parcel
import android.os.Parcelable

data class PermissionData(
    val state: PermissionStatus = PermissionStatus.UNKNOWN,
    val type: PermissionType,
    val version: String = type.localVersion
) : Parcelable {
    /**
     * Computed in the constructor, so copy() with a different version also recomputes it.
     */
    val versionInt: Int = PermissionVersionStringConverter.computeVersionNameInt(version)

    /**
     * A null version string read from the parcel becomes empty. The read order mirrors
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PermissionStatus,
        parcel.readSerializable() as PermissionType,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(state)
        parcel.writeSerializable(type)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel): PermissionData {
            return PermissionData(parcel)
        }

        override fun newArray(size: Int): Array<PermissionData?> {
            return arrayOfNulls(size)
        }
    }
}
