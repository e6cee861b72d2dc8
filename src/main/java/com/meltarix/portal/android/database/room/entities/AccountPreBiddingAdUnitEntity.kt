/*
 * Room entity storing one preBiddingAdUnit string per account and category, keyed on both columns
 * together.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity

@Entity(
    tableName = "accounts_prebidding_adunit",
    primaryKeys = ["accountUUid", "category"]
)
data class AccountPreBiddingAdUnitEntity(
    val accountUUid: String,
    val category: String = "inbox",
    val preBiddingAdUnit: String = ""
)
