package com.meltarix.portal.android.mail.trusteddialog.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored trusted dialog setting of one trusted sender logo id.
 */
@Entity(tableName = "trustedDialog")
data class TrustedDialogEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "avatars") val showAvatars: Boolean,
    @ColumnInfo(name = "sender_name_images") val showSenderNameImages: Boolean,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?
)
