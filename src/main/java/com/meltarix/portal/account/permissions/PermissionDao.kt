/*
 * Keeps one permission row per account and name in Room; saveOrUpdatePermission inserts first,
 * then falls back to an update, all in one transaction.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PermissionDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun savePermission(permission: PermissionEntity): Long

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun updatePermission(permission: PermissionEntity): Int

    @Query("SELECT * FROM permissionentity WHERE accountUuid = :accountUuid AND name = :permissionName")
    fun getPermissionForAccount(accountUuid: String, permissionName: String): PermissionEntity?

    @Query("DELETE FROM permissionentity WHERE accountUuid = :accountUuid")
    fun cleanPermissionsForAccount(accountUuid: String)

    @Transaction
    fun saveOrUpdatePermission(permission: PermissionEntity) {
        val result = savePermission(permission)
        // The IGNORE insert returns -1 when the unique name/accountUuid index already holds the
        // row, so the existing id is copied onto the passed entity and the update then overwrites
        // that row by primary key.
        if (result == -1L) {
            val permissionForAccount = getPermissionForAccount(permission.accountUuid, permission.name)
            permission.id =  permissionForAccount?.id
            updatePermission(permission)
        }
    }
}
