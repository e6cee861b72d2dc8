/*
 * Switches the view model to a fallback account and folder, reloads its mail list, then tells the
 * caller which pair was chosen.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentViewModelDefaultAccountFallback(
    private val viewModel: MailListFragmentViewModel,
    private val defaultAccountId: Long,
    private val validFolder: Folder,
    private val callback: suspend (Long, Folder) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setAccountIdAndMailListGroup(defaultAccountId, validFolder)
        viewModel.refreshMailList()

        // Runs only after the switch and refresh have returned.
        callback.invoke(defaultAccountId, validFolder)
    }
}
