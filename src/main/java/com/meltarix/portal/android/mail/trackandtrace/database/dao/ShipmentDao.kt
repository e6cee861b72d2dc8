package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Dao
abstract class ShipmentDao : BaseDao<ShipmentEntity>() {

    @Query("DELETE FROM Shipment WHERE accountUid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    @Query("SELECT COUNT() FROM Shipment WHERE shipmentId = :shipmentId")
    abstract fun shipmentExists(shipmentId: String): Boolean
}
