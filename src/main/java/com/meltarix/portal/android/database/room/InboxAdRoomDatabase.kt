/*
 * Declares the inbox-ad Room database over three tables: ad data, per-account pre-bidding ad units
 * and ad images. It exposes one DAO for each, and Room generates the implementation at build time.
 */
package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * Version 15 must equal the target of the last entry in
 * InboxAdDatabaseInjectionModule.ALL_MIGRATIONS. Changing an entity without raising it makes
 * Room's schema check fail when the database opens.
 */
@Database(
    entities = [
        InboxAdData::class,
        AccountPreBiddingAdUnitEntity::class,
        InboxAdImage::class
    ],
    version = 15
)
abstract class InboxAdRoomDatabase : RoomDatabase() {
    abstract fun inboxAdDao(): InboxAdDao
    abstract fun accountPreBiddingAdUnitDao(): AccountPreBiddingAdUnitDao
    abstract fun inboxAdImageDao(): InboxAdImageDao
}
