/*
 * Carries the account UUID, Android account and context endpoint across Android parcels.
 * writeToParcel writes the three fields, the Parcel constructor reads them back, and CREATOR lets
 * Android rebuild instances and arrays.
 */
package com.meltarix.portal.cloud

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

data class SmartDriveCredentials(
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. Changing only one of the two
     * orders would mix up the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<Account>(Account::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accountUuid)
        writeParcelable(account, flags)
        writeString(contextEndpoint)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SmartDriveCredentials> {
        override fun createFromParcel(parcel: Parcel) = SmartDriveCredentials(parcel)

        override fun newArray(size: Int): Array<SmartDriveCredentials?> = arrayOfNulls(size)
    }
}
