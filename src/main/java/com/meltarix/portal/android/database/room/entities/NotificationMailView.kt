/*
 * Holds a row id together with an optional subject and sender.
 */
package com.meltarix.portal.android.database.room.entities

data class NotificationMailView constructor(
    val _id: Long,
    val subject: String?,
    val from: String?
)
