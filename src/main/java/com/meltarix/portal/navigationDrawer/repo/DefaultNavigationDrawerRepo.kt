/*
 * Turns folder rows from the Room database into flows of DrawerFolder lists for the navigation
 * drawer, with one flow for each drawer mode. Each flow reads a DAO flow, passes it through
 * distinctUntilChanged, and maps the rows to DrawerFolder items. The one-inbox flow merges regular
 * and virtual folders and orders them by the inbox's sorting path.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.convertToDrawerFolderList
import com.meltarix.portal.navigationDrawer.data.toDrawerFolderList
import com.meltarix.portal.oneinbox.OneInboxSortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DefaultNavigationDrawerRepo(
    private val database: MailDatabase,
    internal val context: Context
) : NavigationDrawerRepo {

    /**
     * distinctUntilChanged drops a DAO emission that equals the previous list, so an unchanged
     * result is not mapped again.
     */
    override fun observeNonSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> =
        database.folderDao().getAllFoldersFlow(accountUuid, FolderTypes.nonSmartInboxFolderTypes)
            .distinctUntilChanged()
            .map {
                it.toDrawerFolderList()
            }

    override fun observeSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> =
        database.virtualFolderDao().getAllVirtualFoldersFlow(accountUuid).distinctUntilChanged()
            .map {
                it.convertToDrawerFolderList()
            }

    override fun observeOneInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>> {
        // folder type 0 is the inbox
        val sortingPath = database.folderDao().getFolder(accountUuid, FolderTypes.FOLDER_TYPE_INBOX)?.sortingPath
            ?: ""

        val nonSmartInboxFoldersFlow = database.folderDao()
            .getAllFoldersFlow(accountUuid, FolderTypes.nonSmartInboxFolderTypes).distinctUntilChanged()
            .map {
                it.filterFoldersForOneInbox().toDrawerFolderList()
            }
        val smartInboxFlow = database.virtualFolderDao()
            .getAllVirtualFoldersFlow(accountUuid).distinctUntilChanged()
            .map {
                val visibleVirtualFolders = it.filterVirtualFoldersForOneInbox()
                // Names are overwritten in place before conversion so the drawer shows
                // resource-based names. The virtual type is converted first because
                // virtualFolderNameFor takes a folder type.
                visibleVirtualFolders.forEach { virtualFolder ->
                    val virtualType =
                        FolderTypes.convertVirtualFolderTypeToFolderType(virtualFolder.type)
                    virtualFolder.name =
                        BaseFolderHelper.virtualFolderNameFor(context.resources, virtualType, virtualFolder.name)
                }
                visibleVirtualFolders.convertToDrawerFolderList()
            }

        // combine waits until both flows have emitted once, then re-sorts on every update from
        // either flow. Virtual folders come first in the list before sorting.
        return combine(smartInboxFlow, nonSmartInboxFoldersFlow) { first, second ->
            OneInboxSortOrder.sortForOneInbox(first + second, sortingPath)
        }
    }

    /**
     * Takes no account, so this list spans every account's folders of the unified inbox types,
     * with their unread counts.
     */
    override fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>> =
        database.folderDao().getUnreadCountOfFoldersByTypeFlow(FolderTypes.UNIFIED_INBOX_FOLDERS)
            .distinctUntilChanged()
            .map {
                it.toUnifiedInboxDrawerFolderList(context)
            }
}
