/*
 * Holds one connected share as parsed from JSON by Jackson, and lets it travel between Android
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order, because a Parcel carries no field names. Each nullable timestamp is stored as an
 * int flag, followed by a long only when the value is present. Strings are written in declaration
 * order, and the permission goes in as a Serializable.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Representation of a JSON Object in which the connected shares are returned.
 */
@Suppress("LongParameterList")
data class ResponseConnectedShare(
     @param:JsonProperty("creationMillis")
     val creationMillis: Long,

     @param:JsonProperty("modificationMillis")
     val modificationMillis: Long,

     @param:JsonProperty("shareCreationMillis")
     val shareCreationMillis: Long?,

     @param:JsonProperty("shareExpirationMillis")
     val shareExpirationMillis: Long?,

     @param:JsonProperty("name")
     val name: String,

     @param:JsonProperty("ownerName")
     val ownerName: String,

     @param:JsonProperty("guestToken")
     val shareHash: String,

     @param:JsonProperty("permission")
     val permission: SharePermission,

     @param:JsonProperty("hasPin")
     val hasPin: Boolean,

     @param:JsonProperty("guestURI")
     val guestURI: String,

     @param:JsonProperty("resourceType")
     val resourceType: String
 ) : Parcelable {
    /**
     * Each read here must match the write at the same position in writeToParcel, so adding or
     * reordering a field means changing both methods.
     */
    companion object CREATOR : Parcelable.Creator<ResponseConnectedShare> {
        override fun createFromParcel(parcel: Parcel): ResponseConnectedShare {

            return ResponseConnectedShare(
                creationMillis = parcel.readLong(),
                modificationMillis = parcel.readLong(),
                shareCreationMillis = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                shareExpirationMillis = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                name = parcel.readString() as String,
                ownerName = parcel.readString() as String,
                shareHash = parcel.readString() as String,
                permission = parcel.readSerializable() as SharePermission,
                hasPin = parcel.readInt() != 0,
                guestURI = parcel.readString() as String,
                resourceType = parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ResponseConnectedShare?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(creationMillis)
        parcel.writeLong(modificationMillis)

        // Writes the presence flag that createFromParcel checks before it reads the long.
        if (shareCreationMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shareCreationMillis)
        }

        if (shareExpirationMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shareExpirationMillis)
        }

        parcel.writeString(name)
        parcel.writeString(ownerName)
        parcel.writeString(shareHash)
        // This is read back with readSerializable and then cast to SharePermission.
        parcel.writeSerializable(permission)
        parcel.writeInt(if (hasPin) 1 else 0)
        parcel.writeString(guestURI)
        parcel.writeString(resourceType)

    }
 }
