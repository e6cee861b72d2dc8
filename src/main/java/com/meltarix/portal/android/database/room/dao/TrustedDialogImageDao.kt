/*
 * Stores images tied to mails. Reads return the images of the given mail ids, or each mail id that
 * has any image once, and the blocking insert replaces rows whose key collides.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity

@Dao
interface TrustedDialogImageDao {

    @Query("SELECT * FROM TrustedDialogImage WHERE mailId IN(:mailId)")
    suspend fun getTrustedDialogImages(mailId: List<Long>): List<TrustedDialogImageEntity>

    @Query("SELECT DISTINCT mailId FROM TrustedDialogImage")
    suspend fun getMailIdsWithTrustedImages(): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrustedDialogImageBlocking(trustedDialogImageEntity: List<TrustedDialogImageEntity>)
}
