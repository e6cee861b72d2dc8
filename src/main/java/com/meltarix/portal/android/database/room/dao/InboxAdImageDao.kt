package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * The images of the inbox ads; an image of an ad that no longer exists fails its foreign key.
 */
@Dao
interface InboxAdImageDao {

    @Insert
    fun insertInboxAdImages(images: List<InboxAdImage>): List<Long>

    @Query("SELECT * FROM inboxadimages WHERE adId IN (:adIds)")
    suspend fun getAllByAdIds(adIds: List<Long>): List<InboxAdImage>
}
