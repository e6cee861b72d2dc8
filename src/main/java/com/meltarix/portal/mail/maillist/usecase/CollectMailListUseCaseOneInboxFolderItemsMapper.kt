/*
 * Exposes an upstream flow of virtual folder items with every item forced visible, by collecting
 * upstream through CollectMailListUseCaseOneInboxFolderItemsMapCollector each time collect is
 * called.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseOneInboxFolderItemsMapper(
    private val upstream: Flow<List<MailListVirtualFolderItem>>
) : Flow<List<MailListVirtualFolderItem>> {
    override suspend fun collect(collector: FlowCollector<List<MailListVirtualFolderItem>>) {
        upstream.collect(CollectMailListUseCaseOneInboxFolderItemsMapCollector(downstream = collector))
    }
}
