/*
 * Reads, inserts and deletes rows of pre_bidding_adunit_table, scoped by account UUID, exposing
 * only the stored ad unit string.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity

@Dao
interface AccountPreBiddingAdUnitDao {

    @Query(
        "SELECT preBiddingAdUnit FROM pre_bidding_adunit_table " +
            "WHERE accountUuid = " +
            ":accountUuid AND pre_bidding_adunit_table.category =  :category"
    )
    /**
     * Returns a single String, so if several rows share the account and category, only the first
     * row the query yields is used.
     */
    suspend fun getPreBiddingAdUnitByAccountUuidAndCategory(
        accountUuid: String,
        category: String
    ): String

    @Insert
    fun insertBlocking(accountPreBiddingAdUnitEntity: AccountPreBiddingAdUnitEntity)

    @Query("DELETE FROM pre_bidding_adunit_table WHERE accountUuid = :accountUuid")
    suspend fun delete(accountUuid: String)
}
