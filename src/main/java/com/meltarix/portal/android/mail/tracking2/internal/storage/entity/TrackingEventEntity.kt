/*
 * A Room row for one stored tracking event. An id of 0 lets Room assign the key on insert.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("tracking_event")
data class TrackingEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val createdAt: Long,
    val payload: String,
    val accountUid: String? = null,
)
