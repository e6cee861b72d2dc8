/*
 * Asks the view model for the folder of the spam folder type and returns it, which may be null.
 * The coroutine scope argument is not used.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentSpamFolderLookup(
    private val fragment: MailListFragment,
) : suspend (CoroutineScope) -> FolderEntity? {

    override suspend operator fun invoke(scope: CoroutineScope): FolderEntity? {
        // 5 is the folder type looked up for the spam check
        return fragment.viewModel.getFolder(FolderTypes.FOLDER_TYPE_SPAM)
    }
}
