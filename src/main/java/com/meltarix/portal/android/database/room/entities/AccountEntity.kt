package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The account row that folders and virtual folders name as their foreign-key parent.
 */
@Entity(tableName = "account_table")
data class AccountEntity(
    @PrimaryKey val id: Long,
    val uuid: String
)
