/*
 * Pairs a mail id, marked as primary key, with its starred flag.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.PrimaryKey

data class MailStarredEntity(
    @PrimaryKey var id: Long = 0,
    var isStarred: Boolean = false
)
