package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * An image of an inbox ad (table inboxadimages); deleting the ad deletes its images.
 * measurePoints are the urls to call when the image is clicked.
 */
@Entity(
    tableName = "inboxadimages",
    foreignKeys = [
        ForeignKey(entity = InboxAdData::class, parentColumns = ["adId"], childColumns = ["adId"], onDelete = ForeignKey.CASCADE)
    ]
)
data class InboxAdImage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "imageId") val id: Long = 0,
    @ColumnInfo(name = "adId") val inboxAdParentId: Long,
    val imageUrl: String,
    val clickUrl: String,
    val measurePoints: List<String>,
    val width: Int?,
    val height: Int?
)
