/*
 * Creates FolderManagementViewModel for ViewModelProvider, passing it the repository, persister,
 * preferences, tracker and refresher held by the factory. Any request for another view model type
 * fails with an exception.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister

class FolderManagementViewModelFactory(
    private val folderManagementRepo: FolderManagementRepo,
    private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val mailRefresherProvider: MailRefresherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, since the created
        // object is an instance of them.
        if (!modelClass.isAssignableFrom(FolderManagementViewModel::class.java)) {
            throw IllegalArgumentException("Only FolderManagementViewModel can be created by this factory")
        }

        // The cast cannot fail, because the check above ensures T is this view model or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return FolderManagementViewModel(
            folderManagementRepo = folderManagementRepo,
            folderListPersister = folderListPersister,
            preferences = preferences,
            tracker = tracker,
            mailRefresherProvider = mailRefresherProvider
        ) as T
    }
}
