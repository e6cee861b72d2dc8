/*
 * Manages the order summary rows shown in the order list, per account and sorted newest first.
 * Deletion is two-phase: rows are flagged with markToDelete, which hides them from the list
 * queries that filter on it, then deleteMarkedGenericOrders removes every flagged row. Ad rows,
 * marked by isAd, are kept apart from real orders, so order sync can clear orders with
 * deleteIfNotAd while leaving ads, and ads are fetched and deleted separately. triggerUIUpdate
 * rewrites a column solely to make observers of the paged list refresh.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import java.util.Date

@Dao
abstract class GenericOrderMetaDao : BaseDao<GenericOrderMetaEntity>() {

    /**
     * Same query as the paging factory below, returned as one eager list.
     */
    @Query("SELECT * from genericOrderMetaTable where accountUidName = :accountUid AND markToDelete = :markToDelete ORDER BY date DESC")
    abstract fun getAllOrders(accountUid: String, markToDelete: Boolean = false): List<GenericOrderMetaEntity>

    @Query("SELECT * from genericOrderMetaTable where accountUidName = :accountUid AND markToDelete = :markToDelete ORDER BY date DESC")
    abstract fun getGenericOrdersByAccountUid(accountUid: String, markToDelete: Boolean = false): DataSource.Factory<Int, GenericOrderMetaEntity>

    /**
     * Unlike the other type queries, this one does not filter on markToDelete, so rows already
     * flagged are included.
     */
    @Query("SELECT * from genericOrderMetaTable where accountUidName = :accountUid AND type IN( :type ) ORDER BY date DESC")
    abstract fun getGenericOrdersByTypeForAccountId(accountUid: String, type: List<String>): List<GenericOrderMetaEntity>

    @Query("SELECT * from genericOrderMetaTable where accountUidName = :accountUid AND type = :type AND markToDelete = :markToDelete ORDER BY date DESC")
    abstract fun getOrdersOfType(accountUid: String, type: String, markToDelete: Boolean = false): List<GenericOrderMetaEntity>

    /**
     * Besides the given account, removes rows whose account no longer exists in the account table.
     */
    @Query("DELETE FROM genericOrderMetaTable WHERE accountUidName = :accountUid OR accountUidName NOT IN(SELECT accountId FROM account)")
    abstract fun deleteAll(accountUid: String)

    @Query("SELECT * from genericOrderMetaTable where accountUidName = :accountUid AND isAd = 1")
    abstract fun getOrderAds(accountUid: String): List<GenericOrderMetaEntity>

    @Delete
    abstract fun deleteAds(orderAds: List<GenericOrderMetaEntity>)

    @Query("DELETE from genericOrderMetaTable where accountUidName = :accountUid AND isAd = 0")
    abstract fun deleteIfNotAd(accountUid: String)

    @Transaction
    @Query("UPDATE genericOrderMetaTable SET markToDelete = :markToDelete WHERE genericOrderUid = :genericOrderId")
    abstract suspend fun markItemToDelete(markToDelete: Boolean, genericOrderId: String)

    @Transaction
    @Query("UPDATE genericOrderMetaTable SET markToDelete = :markToDelete WHERE genericOrderUid IN( :genericOrderIds )")
    abstract suspend fun markToDelete(markToDelete: Boolean, genericOrderIds: List<String>)

    /**
     * Clears flagged rows of every account, not just one.
     */
    @Transaction
    @Query("DELETE FROM genericOrderMetaTable WHERE markToDelete = 1")
    abstract suspend fun deleteMarkedGenericOrders()

    /**
     * Includes rows flagged for deletion.
     */
    @Query("SELECT genericOrderUid from genericOrderMetaTable where accountUidName = :accountUid")
    abstract fun getAllOrderIds(accountUid: String): List<String>

    @Transaction
    @Query("SELECT genericOrderUid from genericOrderMetaTable where accountUidName = :accountUid AND markToDelete = 1")
    abstract fun getOrderIdsMarkedToDelete(accountUid: String): List<String>

    /**
     * Sets uiUpdateTrigger of every row in the account to the same value; the write alone makes
     * observing queries re-emit, and each row keeps its own date for the ordering.
     */
    @Transaction
    @Query("UPDATE genericOrderMetaTable SET uiUpdateTrigger = :date WHERE accountUidName = :accountUid")
    abstract suspend fun triggerUIUpdate(accountUid: String, date: Date = Date())

}
