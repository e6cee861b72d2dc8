/*
 * Parcelable account key made of a uuid and a legacy database id; construction fails if the uuid
 * is empty.
 */
package com.meltarix.portal.android.mail.account.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountId(val uuid: String, @Deprecated("Use uuid instead") val databaseId: Long) : Parcelable {
    init {
        require(uuid.isNotEmpty()) { "Uuid can't be empty" }
    }
}
