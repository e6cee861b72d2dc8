/*
 * Looks up an account's default folder by passing the stored account id to
 * FolderHelper.getDefaultFolder; the coroutine scope it receives goes unused.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineScope

internal class HostActivityViewModelDefaultFolderLookup(
        private val accountId: Long
) : suspend (CoroutineScope) -> Folder {

    override suspend fun invoke(scope: CoroutineScope): Folder {
        return FolderHelper.getDefaultFolder(accountId)
    }
}
