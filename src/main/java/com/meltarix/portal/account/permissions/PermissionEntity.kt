/*
 * Room row for one account's permission; the unique index on name plus accountUuid allows each
 * pair at most once.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "PermissionEntity",
    indices = [Index(value = ["name", "accountUuid"], unique = true)])
data class PermissionEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    val accountUuid: String,
    val name: String,
    val status: Int,
    val version: String
)
