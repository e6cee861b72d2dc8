/*
 * Holds a folder row with all its columns embedded, together with a query's sub_folders_count
 * column, and forwards its id, sortingPath and depth.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded

@Suppress("DataClassShouldBeImmutable")
data class FolderManagementEntity(
    @Embedded
    val folderEntity: FolderEntity,

    @ColumnInfo(name = "sub_folders_count")
    val subFoldersCount: Int,
) {
    val id: Long get() = folderEntity.id

    val sortingPath: String get() = folderEntity.sortingPath

    val depth: Int get() = folderEntity.depth
}
