/*
 * Shared table and file names; the SQL in MailDatabase's migrations is built from them.
 */
@file:JvmName("MailDatabaseKt")

package com.meltarix.portal.android.database.room

const val MAIL_TABLE_NAME = "mail"

const val FOLDER_TABLE_NAME = "folder"

const val VIRTUAL_FOLDER_TABLE_NAME = "virtualFolders"

const val MAIL_VIRTUAL_FOLDER_XREF_TABLE_NAME = "mailVirtualFolderXRef"

const val ATTACHMENT_TABLE_NAME = "attachment"

const val MAIL_EXTENDED_VIEW_NAME = "mail_extended_view"

const val MAIL_SEARCH_TABLE_NAME = "mailSearch"

/**
 * The file name Room opens in provideMailDatabase.
 */
const val DATABASE_NAME = "mail_room.db"

const val UNKNOWN_FOLDER_PREFIX = "unknown_"
