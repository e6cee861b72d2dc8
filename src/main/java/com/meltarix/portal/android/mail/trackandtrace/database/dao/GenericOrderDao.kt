/*
 * Queries and maintains order rows keyed by account and mail, and loads them together with their
 * shipments and tracking. The Flow query lets the UI observe an order's mail, while the blocking
 * queries serve sync code. deleteAll also clears orders whose account no longer exists.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.Flow

@Dao
abstract class GenericOrderDao : BaseDao<GenericOrderEntity>() {

    /**
     * The Flow re-emits whenever the tables it reads change.
     */
    @Query("SELECT * FROM genericOrderTable WHERE accountUid = :accountUid AND mailUid= :mailUid")
    abstract fun getGenericOrdersByMailId(accountUid: String, mailUid: String): Flow<List<GenericOrderWithShipmentsAndTracking>>

    @Query("SELECT * FROM genericOrderTable WHERE mailUid= :mailUid")
    abstract fun getGenericOrdersByMailUid(mailUid: String): List<GenericOrderEntity>

    /**
     * Also removes rows of any account missing from the account table, so orphans are purged
     * whatever uid is passed.
     */
    @Query("DELETE FROM genericOrderTable WHERE accountUid = :accountUid OR accountUid NOT IN(SELECT accountId FROM account)")
    abstract fun deleteAll(accountUid: String)

    @Query("UPDATE genericOrderTable SET unreadCount = :unreadCount WHERE genericOrderUid = :genericOrderId")
    abstract fun updateUnreadCount(genericOrderId: String, unreadCount: Int)

    @Transaction
    @Query("SELECT * FROM genericOrderTable WHERE genericOrderUid = :genericOrderUid")
    abstract fun getGenericOrderById(genericOrderUid: String) : GenericOrderEntity

    /**
     * Marked as a transaction so the order and its related shipment rows are read in one
     * consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM genericOrderTable WHERE genericOrderUid = :genericOrderId")
    abstract fun getGenericOrderWithShipments(genericOrderId: String): GenericOrderWithShipments


}
