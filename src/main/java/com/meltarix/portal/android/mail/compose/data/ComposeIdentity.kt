/*
 * Holds a sender identity for composing and makes it Parcelable by hand. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and pgpEnabled is carried as a
 * string.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

data class ComposeIdentity(
    val id: Long = 0,
    val identity: String = "",
    val address: String = "",
    val name: String = "",
    val signature: String = "",
    val accountId: Long = 0,
    val pgpEnabled: Boolean = false
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; a null string in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!.toBoolean()
    )

    fun hasSignature(): Boolean {
        return signature.isNotBlank()
    }

    /**
     * Shows only the identity text, not the address or name.
     */
    override fun toString(): String {
        return identity
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(identity)
        writeString(address)
        writeString(name)
        writeString(signature)
        writeLong(accountId)
        // Written as "true" or "false"; reading it back with toBoolean gives false for any other
        // text.
        writeString(pgpEnabled.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeIdentity> {

        override fun createFromParcel(parcel: Parcel): ComposeIdentity {
            return ComposeIdentity(parcel)
        }

        override fun newArray(size: Int): Array<ComposeIdentity?> {
            return arrayOfNulls(size)
        }
    }
}
