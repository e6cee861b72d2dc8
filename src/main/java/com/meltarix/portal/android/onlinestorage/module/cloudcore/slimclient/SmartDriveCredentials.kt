/*
 * Carries the account UUID, the Android account and the context endpoint needed to authenticate,
 * and makes them Parcelable so they can be passed inside a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

/**
 * Container to hold all required values that are necessary to authenticate successfully
 */
data class SmartDriveCredentials(
        val accountUuid: String,
        val account: Account,
        val contextEndpoint: String
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them: UUID, then account, then
     * endpoint. Reordering either side scrambles the values, and a missing value fails at the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable<Account>(Account::class.java.classLoader)!!,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accountUuid)
        writeParcelable(account, flags)
        writeString(contextEndpoint)
    }

    companion object CREATOR : Parcelable.Creator<SmartDriveCredentials> {
        override fun createFromParcel(p: Parcel) = SmartDriveCredentials(p)

        override fun newArray(size: Int) = arrayOfNulls<SmartDriveCredentials>(size)
    }

    override fun describeContents() = 0
}
