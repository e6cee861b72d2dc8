/*
 * Starts a refresh of one folder through the module adapter, optionally first flagging a manual
 * refresh for the UI's indicator.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentViewModelFolderRefreshStarter(
    private val showRefreshIndicator: Boolean,
    private val viewModel: MailListFragmentViewModel,
    private val mailList: MailList,
    private val accountId: Long,
    private val validFolder: Folder
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (showRefreshIndicator) {
            viewModel._isManualRefreshFlow.emit(true)
            // Casts mailList to Folder, so a true showRefreshIndicator requires mailList to be a
            // Folder or this throws ClassCastException.
            viewModel.mailListRepo.updateFolderIsRefreshing(mailList as Folder, true)
        }
        viewModel.mailListModuleAdapter.refreshFolder(
            accountId,
            validFolder
        )
    }
}
