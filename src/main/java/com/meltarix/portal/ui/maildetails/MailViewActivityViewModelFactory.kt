package com.meltarix.portal.ui.maildetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.util.OpenedFrom
import javax.inject.Inject

/**
 * Creates the mail view's view model for the list the mail was opened from; the repositories
 * are injected into the factory.
 */
class MailViewActivityViewModelFactory(
    private val accountId: Long,
    private val accountUuid: String?,
    private val initialMailId: Long,
    private val parentFolder: Folder,
    private val parentFolderType: Int,
    private val filters: Set<MailFilter>,
    private val searchQuery: String?,
    private val mailUuids: List<String>?,
    private val openedFrom: OpenedFrom
) : ViewModelProvider.Factory {

    @Inject
    lateinit var mailListRepository: MailListRepository

    @Inject
    lateinit var searchRepo: SearchRepo

    @Inject
    lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var virtualFolderRepository: VirtualFolderRepository

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MailViewActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MailViewActivityViewModel(
                mailListRepository,
                searchRepo,
                tracker,
                virtualFolderRepository,
                preferences,
                accountId,
                accountUuid,
                initialMailId,
                parentFolder,
                parentFolderType,
                filters,
                searchQuery,
                mailUuids,
                openedFrom
            ) as T
        }
        throw IllegalArgumentException("Only MailViewActivityViewModel can be created by this factory")
    }
}
