/*
 * A parcelable mail list identified by an account and a search text, where writing and reading
 * must use the same field order.
 */
package com.meltarix.portal.model

import android.os.Parcel
import android.os.Parcelable

data class SearchQuery(val accountId: Long, val query: String) : MailList {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(accountId)
        out.writeString(query)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuery> = object : Parcelable.Creator<SearchQuery> {
            override fun createFromParcel(parcel: Parcel): SearchQuery {
                // Reads the fields in the order writeToParcel wrote them, and the !! throws if the
                // parcel holds a null string.
                return SearchQuery(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SearchQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
