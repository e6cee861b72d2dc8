/*
 * Declares the Room database at version 2, holding only the Identity table and its DAO, migrating
 * automatically from version 1.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [Identity::class],
    version = 2,
    autoMigrations = [AutoMigration(1, 2)])
@TypeConverters(Converters::class)
abstract class IdentityDatabase : RoomDatabase() {
    abstract fun identityDao(): IdentityDao
}
