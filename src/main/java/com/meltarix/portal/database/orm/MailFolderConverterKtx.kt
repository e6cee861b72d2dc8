/*
 * Maps database folder entities to MailFolder values: counts are widened to Long, starredCount is
 * set to 0, a null expireDays becomes 0, and the smart-inbox flag is derived from the folder type.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes

/**
 * Extension function to common [FolderEntity] as [MailFolder].
 */
fun FolderEntity.toMailFolder(): MailFolder = MailFolder(
    id = id,
    uid = remoteFolderUid,
    accountId = accountId,
    accountUuid = accountUid,
    name = name,
    path = path,
    unreadCount = unreadCount.toLong(),
    starredCount = 0,
    messageCount = totalMailCount.toLong(),
    type = type,
    isSyncEnabled = isSyncEnabled,
    parentFolderId = parentFolderId,
    lastSynced = lastSynced,
    depth = depth.toLong(),
    isCurrentlyRefreshing = currentlyRefreshing,
    sortingPath = sortingPath,
    etag = etag,
    expireDays = expireDays ?: 0,
    isSmartInboxVirtualFolder = FolderTypes.isSmartInboxFolderType(type),
    lastVisitDate = lastVisit
)

/**
 * Converts each entity with toMailFolder, keeping order and size; an empty list gives an empty
 * list.
 */
fun List<FolderEntity>.toMailFolderList(): List<MailFolder> = map { it.toMailFolder() }
