package com.meltarix.portal.android.database.room.entities

// Table and column names of the virtual folders (see MailDatabase_Impl, table virtualFolders).

const val TABLE_NAME_VIRTUAL_FOLDER = "virtualFolders"
const val FOLDER_REMOTE_ID = "remoteVirtualFolderUid"
const val FOLDER_ACCOUNT_UUID = "accountUuid"
const val ACCOUNT_ID = "accountId"
const val FOLDER_NAME = "name"
const val REMOTE_QUERY = "remoteQuery"
const val FOLDER_TYPE = "type"
const val UNREAD_COUNT = "unreadCount"
const val TOTAL_COUNT = "totalMailCount"
const val NEW_MAILS_QUERY = "newMailsQuery"
const val CLEAR_NEW_QUERY = "clearNewQuery"
