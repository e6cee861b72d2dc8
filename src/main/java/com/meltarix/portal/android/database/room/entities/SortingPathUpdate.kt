/*
 * Pairs a folder id with a replacement sorting path string.
 */
package com.meltarix.portal.android.database.room.entities

data class SortingPathUpdate(
    val folderId: Long,
    val newSortingPath: String
)
