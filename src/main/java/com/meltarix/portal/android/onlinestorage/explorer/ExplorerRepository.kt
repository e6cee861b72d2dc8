/*
 * Serves folder contents, sort order and display mode for the currently selected storage account,
 * switching each suspend call to the injected IO dispatcher. Folder syncs and per-folder settings
 * go through the account's REST client. Folder children are read from the local database and
 * sorted by the folder's stored order. observeResourceList exposes change notifications for the
 * account's container URI as a Flow. Calls that only touch the REST client return null or defaults
 * when no account is selected, while those that need the account id throw.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.asFlow

class ExplorerRepository @JvmOverloads constructor(
    val accountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
    private val contentObserverToRxJavaConverter: ContentObserverToRxJavaConverter,
    private val resourceListSorter: ResourceListSorter,
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO,
) {
    /**
     * Throws a NullPointerException through !! when no account is selected. This affects
     * observeResourceList and getFolderContentFromDB.
     */
    private fun getSelectedAccountId(): AccountId {
        return accountManager.selectedAccount!!.accountId
    }

    suspend fun requestFolderContent(folderId: String): ResponseInfo? =
        withContext(ioDispatcher) {
            // Returns null without syncing when there is no selected account or REST client.
            accountManager.selectedAccount?.restFsClient?.performContainerSync(folderId, "")
        }

    fun observeResourceList(): Flow<String> {
        val uri = Contract.getURI(getSelectedAccountId()).buildUpon()
            .appendEncodedPath("container").build()
        return contentObserverToRxJavaConverter.observeUri(uri).asFlow()
    }

    suspend fun getFolderContentFromDB(resourceId: String): List<Resource>? =
        withContext(ioDispatcher) {
            // Reads the sort order before the children, through a nested withContext on the same
            // dispatcher.
            val sortOder = getSortOrderFromDB(resourceId)
            val items = resourceHelper.getChildrenResources(resourceId, getSelectedAccountId(), null)
            // An empty child list is returned, sorted, only when the folder has a meta etag.
            // Otherwise the result is null rather than an empty list.
            if (items.isNotEmpty() || resourceHelper.hasMetaEtag(resourceId, getSelectedAccountId())
            ) {
                resourceListSorter.getSortedList(items, sortOder)
            } else {
                null
            }
        }

    // Stored display modes: 0 = list, 1 = grid
    suspend fun getFileViewModeFromDB(folderId: String): FileViewMode =
        withContext(ioDispatcher) {
            // A null result or any stored value other than 0 or 1 falls back to DEFAULT_VIEW_MODE.
            when (accountManager.selectedAccount?.restFsClient?.getDisplayMode(folderId)) {
                0 -> FileViewMode.LIST
                1 -> FileViewMode.GRID
                else -> FileViewMode.DEFAULT_VIEW_MODE
            }
        }

    suspend fun getSortOrderFromDB(folderId: String): SortOrder =
        withContext(ioDispatcher) {
            // Falls back to NAME_DESC when there is no account or client, or no stored order.
            accountManager.selectedAccount?.restFsClient?.getCurrentSortOrder(folderId)
                ?: SortOrder.NAME_DESC
        }

    suspend fun storeFolderDisplayMode(folderId: String, viewMode: FileViewMode) =
        withContext(ioDispatcher) {
            // This mapping must mirror the read in getFileViewModeFromDB. For example, GRID is
            // stored as 1 and reads back as GRID.
            val displayMode = when (viewMode) {
                FileViewMode.LIST -> 0
                FileViewMode.GRID -> 1
            }
            // Silently stores nothing when no account is selected.
            accountManager.selectedAccount?.restFsClient?.storeDisplayMode(folderId, displayMode)
        }
}
