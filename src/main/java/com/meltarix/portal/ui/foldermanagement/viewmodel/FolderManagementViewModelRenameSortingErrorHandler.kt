/*
 * Logs a failed folder rename with its id and sends a rename-failed message to the view model.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Handles error while renaming folders
 */
internal class FolderManagementViewModelRenameSortingErrorHandler(
    private val folderId: Long,
    private val viewModel: FolderManagementViewModel
) : Function1<Exception, Unit> {
    override fun invoke(ex: Exception) {
        Timber.e(ex, "Renaming folder %s failed", folderId)
        // The message is wrapped in an Event; LiveData.value must be set on the main thread.
        viewModel.errorMessageLiveData.value = Event(R.string.renamefolder_action_failed)
    }
}
