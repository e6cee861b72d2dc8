package com.meltarix.portal.android.database.room.dao

/**
 * The longer statements of VirtualFolderDao, kept in one place. Mails are joined to their virtual
 * folders through mailVirtualFolderXRef; the state lists are IN filters, the limit bounds the rows.
 */
object SqlQueries {

    /** What inserting a list of virtual folders runs for each row: a folder with a known _id is replaced. */
    const val QUERY_DATABASE_UPDATE_FOLDER_LIST =
        "INSERT OR REPLACE INTO virtualFolders (_id, remoteVirtualFolderUid, accountUuid, accountId, name, " +
            "remoteQuery, type, unreadCount, totalMailCount, currentlyRefreshing, lastSynced, lastVisit, etag, " +
            "sortKey, newMessages, newMailsQuery, clearNewQuery) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, ?, ?)"

    const val QUERY_VIRTUAL_FOLDERS_COUNT = "SELECT count(_id) FROM virtualFolders WHERE accountUuid = :accountUuid "

    private const val FROM_MAILS_OF_VIRTUAL_FOLDER = " FROM mail" +
        " LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId" +
        " LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId" +
        " WHERE virtualFolderId = :virtualFolderId" +
        " AND isUnread IN (:unreadStates)"

    const val QUERY_MAIL_IDS = "SELECT mail._id" + FROM_MAILS_OF_VIRTUAL_FOLDER +
        " AND isNew IN (:newStates)" +
        " AND hasNonInlineAttachments IN (:attachmentStates)" +
        " AND isStarred IN (:starredStates)" +
        " ORDER BY internalDate DESC LIMIT :limit"

    const val QUERY_SENDERS_MAILS = "SELECT mail.sender" + FROM_MAILS_OF_VIRTUAL_FOLDER +
        " AND isNew IN (:newStates)" +
        " AND hasNonInlineAttachments IN (:attachmentStates)" +
        " AND isStarred IN (:starredStates)" +
        " ORDER BY internalDate DESC LIMIT :limit"

    const val QUERY_GET_INBOX_ADS_IN_VIRTUAL_FOLDER = "SELECT * FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId" +
        " WHERE virtualFolderId = :virtualFolderId AND mailType != 'email'" +
        " ORDER BY internalDate DESC LIMIT :limit"

    const val QUERY_MAILS_PAGED_ALL = "SELECT mail.*, virtualFolders.type AS virtualFolderType" + FROM_MAILS_OF_VIRTUAL_FOLDER +
        " AND hasNonInlineAttachments IN (:attachmentStates)" +
        " AND isStarred IN (:starredStates)" +
        " ORDER BY internalDate DESC LIMIT :limit"

    const val QUERY_GET_NUMBER_OF_SYNCED_MAILS_FOR_FOLDER = "SELECT COUNT(_id) FROM mail INNER JOIN mailVirtualFolderXRef" +
        " ON _id = mailId WHERE virtualFolderId = :virtualFolderId AND isSynced = 1"
}
