/*
 * Wraps the default-folder lookup for one fixed account as a suspending function of a coroutine
 * scope, usable wherever that function type is expected.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.CoroutineScope

internal class MailListModuleAdapterImplDefaultFolderLookup(
    private val accountId: Long,
) : suspend (CoroutineScope) -> Folder {
    override suspend fun invoke(scope: CoroutineScope): Folder = FolderHelper.getDefaultFolder(accountId)
}
