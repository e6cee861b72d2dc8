/*
 * Room entity that stores one image URL per row for a mail. Rows cascade-delete with their
 * MailEntity parent. The column name is reused from TrustedDialogDiscountOfferEntity, so both
 * tables key on the same mailId column.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity.Companion.EMAIL_ID

@Entity(
    tableName = TrustedDialogImageEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf(EMAIL_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(name = "mailId", value = [EMAIL_ID])]
)
/**
 * The id has no default, so callers must pass 0 for Room to generate a key on insert.
 */
data class TrustedDialogImageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = EMAIL_ID)
    var mailId: Long = 0,
    @ColumnInfo(name = "trustedDialogImageUrl")
    var trustedDialogImageUrl: String = ""
) {
    companion object {
        const val TABLE_NAME = "trusteddialogimages"
    }
}
