/*
 * Declares the Room database holding orders, order metadata, shipments, tracking rows, per-account
 * folder sync data and the order-to-shipment links. Room generates the implementation and each
 * DAO, and callers reach the tables only through the six DAO getters. The shared RoomConverters
 * let entity fields of type Date and List<String> map to columns. Changing any listed entity's
 * columns requires raising the version and supplying a migration or destructive fallback where the
 * database is built, otherwise Room fails on opening an existing database.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * Every entity that a DAO query names has to be listed here for Room to create its table.
 */
@Database(entities = [GenericOrderMetaEntity::class, GenericOrderEntity::class, ShipmentEntity::class, TrackingEntity::class, FolderMetaEntity::class, GenericOrderShipmentCrossRefEntity::class], version = 8)
@TypeConverters(RoomConverters::class)
abstract class TrackAndTraceDatabase : RoomDatabase() {

    abstract fun genericOrderMetaDao(): GenericOrderMetaDao

    abstract fun genericOrderDao(): GenericOrderDao

    abstract fun shipmentDao(): ShipmentDao

    abstract fun trackingDao(): TrackingDao

    abstract fun folderMetaDao(): FolderMetaDao

    abstract fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao

}
