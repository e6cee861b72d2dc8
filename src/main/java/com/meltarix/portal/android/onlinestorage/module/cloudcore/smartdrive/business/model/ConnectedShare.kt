/*
 * Holds one share's owner, identifiers, permission flags and timestamps, and carries it between
 * Android components as a Parcel. The companion Parceler takes the place of generated parceling,
 * so create and write must keep the same ten-field order and types. -1 marks a missing timestamp
 * on both the constructor path and the parcel path.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectedShare(
    val ownerName: String,
    val shareHash: String,
    val resourceType: String,
    val name: String,
    val hasPin: Boolean,
    val shareExpirationMillis: Long,
    val shareCreationMillis: Long?,
    val writable: Boolean,
    val readable: Boolean,
    val deletable: Boolean,
) : Parcelable {
    /**
     * Lets callers pass a null expiration, which is stored as -1; a value of 5000 stays 5000.
     */
    constructor(
        ownerName: String,
        shareHash: String,
        resourceType: String,
        name: String,
        hasPin: Boolean,
        shareExpirationMillis: Long?,
        shareCreationMillis: Long?,
        writable: Boolean,
        readable: Boolean,
        deletable: Boolean
    ) : this(
        ownerName,
        shareHash,
        resourceType,
        name, hasPin,
        shareExpirationMillis ?: -1,
        shareCreationMillis, writable, readable, deletable
    )

    companion object : Parceler<ConnectedShare> {
        // Reads the fields in write's order. Any nonzero byte becomes true, and each !! throws if
        // a string slot read back as null.
        override fun create(parcel: Parcel): ConnectedShare = ConnectedShare(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        // Writes the fields in the order create() reads them
        override fun ConnectedShare.write(parcel: Parcel, flags: Int) {
            parcel.writeString(ownerName)
            parcel.writeString(shareHash)
            parcel.writeString(resourceType)
            parcel.writeString(name)
            parcel.writeByte((if (hasPin) 1 else 0).toByte())
            parcel.writeLong(shareExpirationMillis)
            // A null creation time is written as -1, and create reads it back as -1, not null.
            parcel.writeLong(shareCreationMillis ?: -1)
            parcel.writeByte((if (writable) 1 else 0).toByte())
            parcel.writeByte((if (readable) 1 else 0).toByte())
            parcel.writeByte((if (deletable) 1 else 0).toByte())
        }
    }
}
