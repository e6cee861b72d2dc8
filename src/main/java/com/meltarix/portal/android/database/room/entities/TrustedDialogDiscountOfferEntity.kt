/*
 * Room entity for a discount offer attached to a mail row. The foreign key deletes offers together
 * with their mail, and the mailId column is indexed. Expiry and remaining days are computed from
 * the current clock on each call and are never stored.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Entity(
    tableName = TrustedDialogDiscountOfferEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf(TrustedDialogDiscountOfferEntity.EMAIL_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(name = "mailId", value = [TrustedDialogDiscountOfferEntity.EMAIL_ID])]
)
data class TrustedDialogDiscountOfferEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = EMAIL_ID)
    var mailId: Long = 0,
    @ColumnInfo(name = "description")
    var description: String = "",
    @ColumnInfo(name = "discountCode")
    var discountCode: String = "",
    @ColumnInfo(name = "availabilityStarts")
    var availabilityStarts: LocalDateTime = LocalDateTime.now(),
    @ColumnInfo(name = "availabilityEnds")
    var availabilityEnds: LocalDateTime? = null
) {
    companion object {
        const val TABLE_NAME = "trusteddialogdiscountoffer"
        /**
         * This column name is shared with TrustedDialogImageEntity, which imports it for its own
         * foreign key and index.
         */
        const val EMAIL_ID = "mailId"
    }

    // Without an end date, an offer expires 14 days after it became available.
    fun isExpired(): Boolean {
        val cal = LocalDateTime.now()
        // The value is copied to a local val because a mutable property cannot be smart-cast to
        // non-null.
        val availabilityEnds = this.availabilityEnds
        return if (availabilityEnds != null) {
            cal > availabilityEnds
        } else {
            // DAYS.between counts whole days, so an offer that started 14 days and 23 hours ago
            // gives 14 and is not yet expired.
            ChronoUnit.DAYS.between(availabilityStarts, cal) > 14
        }
    }

    fun getRemainingDays(): Int {
        // Returns -1 when no end date is set. Partial days are truncated, so an end 36 hours away
        // gives 1.
        return availabilityEnds?.let { ChronoUnit.DAYS.between(LocalDateTime.now(), it).toInt() } ?: -1
    }
}
