/*
 * Bundles four Long identifiers and a nullable URI string into a Parcelable value. The Parcel
 * constructor, reached through CREATOR, must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.mail.compose.draft.NO_QUOTED_MAIL
import com.meltarix.portal.android.mail.types.MailTypes

data class ComposeMailData(
    val mailId: Long = MailTypes.MAIL_INVALID_ID,
    val accountId: Long = 0L,
    val quotedMailId: Long = NO_QUOTED_MAIL,
    val draftMailId: Long = 0L,
    val mailUri: String? = ""
) : Parcelable {
    /**
     * Computed once at construction. It is true only while draftMailId keeps its default 0L; any
     * other id, even a negative one, gives false.
     */
    val isNewDraft = draftMailId == 0L

    /**
     * Reads mailId, accountId, quotedMailId, draftMailId and then mailUri, the same order
     * writeToParcel uses; reordering either side silently swaps values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mailId)
        parcel.writeLong(accountId)
        parcel.writeLong(quotedMailId)
        parcel.writeLong(draftMailId)
        parcel.writeString(mailUri)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ComposeMailData> {
        override fun createFromParcel(parcel: Parcel): ComposeMailData {
            return ComposeMailData(parcel)
        }

        override fun newArray(size: Int): Array<ComposeMailData?> {
            return arrayOfNulls(size)
        }
    }
}
