/*
 * Converts folder entities and mail list models into the representations the mail list works from.
 * Real and virtual folders both become FolderRepresentation. Search queries and orders map to
 * their own search-typed representations.
 */
@file:JvmName("MailListRepresentationKt")

package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery

fun FolderEntity.toFolderRepresentation(): FolderRepresentation = FolderRepresentation(
        id,
        false,
        type,
        name,
        currentlyRefreshing,
        lastSynced,
        expireDays,
        accountId
)

/**
 * Passes true where the FolderEntity version passes false, maps the virtual type to a folder type,
 * and sets expiry days to 0.
 */
fun VirtualFolderEntity.toFolderRepresentation(): FolderRepresentation = FolderRepresentation(
        id,
        true,
        FolderTypes.convertVirtualFolderTypeToFolderType(type),
        name,
        currentlyRefreshing,
        lastSynced,
        0,
        accountId
)

/**
 * A Folder is rejected with IllegalArgumentException, because folders must be built from the
 * entity converters above.
 */
fun MailList.toFolderRepresentation(accountId: Long): MailListRepresentation = when (this) {
    is SearchQuery -> SearchQueryRepresentation(query, accountId)
    is Order -> OrderRepresentation(remoteMailUids, accountId)
    is Folder -> throw IllegalArgumentException(
            "Can not create FolderRepresentation from Folder, create it from FolderEntity or VirtualFolderEntity"
    )
}
