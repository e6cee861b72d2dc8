/*
 * Pairs a mail's id with its starred flag as an immutable value.
 */
package com.meltarix.portal.android.database.room.entities

data class MailIdStarred(
    val id: Long,
    val isStarred: Boolean
)
