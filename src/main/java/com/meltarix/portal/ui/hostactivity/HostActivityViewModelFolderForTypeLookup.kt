/*
 * Looks up the folder of a given numeric folder type for one account by delegating to
 * FolderHelper.getFolderForType; the coroutine scope it receives goes unused.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineScope

internal class HostActivityViewModelFolderForTypeLookup(
        private val folderType: Int,
        private val accountId: Long
) : suspend (CoroutineScope) -> Folder {

    override suspend fun invoke(scope: CoroutineScope): Folder {
        return FolderHelper.getFolderForType(folderType, accountId)
    }
}
