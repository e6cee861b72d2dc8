/*
 * Describes the selected folder; a negative accountId stands for the unified inbox.
 */
package com.meltarix.portal.ui.maillist.viewmodel

data class CurrentFolder(val accountId: Long, val folderId: Long?, val folderType: Int)
