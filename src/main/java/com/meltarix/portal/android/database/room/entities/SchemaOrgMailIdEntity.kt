package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Marks a mail that carries schema.org data; the row goes with its mail.
 */
@Entity(
    tableName = "SchemaOrgMailId",
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class, parentColumns = ["_id"], childColumns = ["mailId"],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE
        )
    ]
)
data class SchemaOrgMailIdEntity(
    @PrimaryKey val mailId: Long
)
