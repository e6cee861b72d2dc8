/*
 * Stores a sort order in one of two places, chosen by whether resourceId is null. With a resource
 * id, both reads and writes go to the selected account's RestFSClient. Without one, the order
 * lives in this object, starting from the constructor value or DEFAULT_SORT_ORDER when that is
 * null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

class SortOrderRepository(
    private val accountManager: OnlineStorageAccountManager,
    private val resourceId: String?,
    private var sortOrder: SortOrder?,
) {

    fun getCurrentSortOrder(): SortOrder {
        return if (resourceId != null) {
            restFsClient.getCurrentSortOrder(resourceId)
        } else {
            sortOrder ?: SortOrder.DEFAULT_SORT_ORDER
        }
    }

    fun storeCurrentSortOrder(sortOrder: SortOrder) {
        if (resourceId != null) {
            this.restFsClient.storeSortOrder(resourceId, sortOrder)
        } else {
            this.sortOrder = sortOrder
        }
    }

    private val restFsClient: RestFSClient
        get() = checkNotNull(accountManager.selectedAccount).restFsClient
}
