package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.PrimaryKey

/**
 * One full-text search row of a mail; its rowid is the mail's id. hint holds the search queries
 * remembered for the mail (see MailSearchDao.rememberQueryForMails).
 */
@Fts4
@Entity(tableName = "mailSearch")
data class MailSearchEntity(
    @PrimaryKey
    @ColumnInfo(name = "rowid") val rowId: Long = 0,
    val subject: String? = null,
    val sender: String? = null,
    val from: String? = null,
    @ColumnInfo(name = "reply") val replyTo: String? = null,
    val to: String? = null,
    val cc: String? = null,
    val bcc: String? = null,
    val body: String? = null,
    val preview: String? = null,
    val hint: String? = null
)
