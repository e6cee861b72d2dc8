/*
 * Marks every virtual folder item in each emitted list as visible by changing it in place, then
 * forwards that same list instance downstream.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseOneInboxFolderItemsMapCollector(
    private val downstream: FlowCollector<List<MailListVirtualFolderItem>>,
) : FlowCollector<List<MailListVirtualFolderItem>> {
    override suspend fun emit(value: List<MailListVirtualFolderItem>) {
        value.forEach { item ->
            item.isVisible = true
        }

        downstream.emit(value)
    }
}
