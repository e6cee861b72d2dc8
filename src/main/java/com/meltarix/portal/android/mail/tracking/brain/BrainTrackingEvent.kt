package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BrainDatabase.TABLE_NAME_BRAIN_TRACKING_EVENTS_TABLE)
data class BrainTrackingEvent(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val timestamp: Long,
    val section: String,
    val accountId: Long,
    val labels: List<String> = emptyList()
)
