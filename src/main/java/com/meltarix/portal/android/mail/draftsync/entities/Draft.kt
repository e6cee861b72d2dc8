package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A draft of an account; its content lies in its revisions. id is null until the row is stored,
 * uid until the server knows the draft.
 */
@Entity(tableName = "Draft")
data class Draft(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val uid: String? = null,
    @ColumnInfo(name = "account_id") val accountId: Long,
    var isRead: Boolean,
    var isFlagged: Boolean,
    @ColumnInfo(name = "hidden_state") val hiddenState: Int = HiddenState.VISIBLE.ordinal
)
