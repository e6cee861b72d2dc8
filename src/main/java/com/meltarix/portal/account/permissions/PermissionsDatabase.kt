/*
 * Room database with the single PermissionEntity table at schema version 1, reached through
 * permissionDao().
 */
package com.meltarix.portal.account.permissions

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [(PermissionEntity::class)], version = 1)
abstract class PermissionsDatabase : RoomDatabase() {
    abstract fun permissionDao(): PermissionDao

    companion object {
        const val DATABASE_NAME = "permission-db"
    }
}
