/*
 * Stores discount offers tied to mails. The read returns all offers of the given mail ids, and the
 * blocking insert runs on the calling thread and replaces rows whose key collides.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity

@Dao
interface TrustedDialogDiscountOfferDao {

    @Query("SELECT * FROM TrustedDialogDiscountOffer WHERE mailId IN(:mailId)")
    suspend fun getTrustedDialogDiscountOffers(mailId: List<Long>): List<TrustedDialogDiscountOfferEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrustedDialogDiscountOfferBlocking(trustedDialogDiscountOfferEntity: List<TrustedDialogDiscountOfferEntity>)
}
