/*
 * Builds ShoppingListViewModel instances by combining dependencies injected from the application
 * component with the account id, folder and SavedStateHandle that belong to one screen. The
 * constructor runs field injection in its init block, and every lateinit field is then read in
 * create, so injection has to finish before the framework calls create. Each created model also
 * gets Dispatchers.IO as its dispatcher and its own new URLUtilWrapper.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.util.URLUtilWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The owner and defaultArgs go only to the superclass, which creates the SavedStateHandle passed
 * to create; accountId and folder are kept to be handed to each model built here.
 */
class ShoppingListViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val accountId: Long,
    private val folder: Folder,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Inject
    lateinit var trackAndTraceRepo: TrackAndTraceRepo

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var orderConverter: OrderConverter

    @Inject
    lateinit var mailDatabase: MailDatabase

    @Inject
    lateinit var folderLastVisitDateUpdater: FolderLastVisitDateUpdater

    @Inject
    lateinit var mailPclMessageProvider: MailPclMessageProvider

    @Inject
    lateinit var virtualFolderRepository: VirtualFolderRepository

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    @Inject
    internal lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject
    lateinit var inboxAdsRepository: InboxAdsRepository

    @Inject
    lateinit var inboxAdTrackerHelper: InboxAdTrackerHelper

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    @Inject
    lateinit var mailComposeStarter: MailComposeStarter

    @Inject
    lateinit var restUiController: RestUiController

    init {
        // Fills every @Inject field below; if create ran before this, reading a lateinit field
        // would throw UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The check passes when the requested class is ShoppingListViewModel or one of its
        // supertypes. For example, asking for ViewModel::class.java passes, while asking for an
        // unrelated ViewModel subclass throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ShoppingListViewModel::class.java))
            throw IllegalArgumentException("Only MyOrdersViewModel can be created by this factory")

        // The unchecked cast to T holds because the check above ensures that T is
        // ShoppingListViewModel or one of its supertypes. The handle argument carries the state
        // saved under this key, so the model can restore it after its process is recreated.
        return ShoppingListViewModel(
            trackAndTraceRepo,
            preferences,
            tracker,
            accountId,
            folder,
            orderConverter,
            mailPclMessageProvider,
            mailDatabase,
            folderLastVisitDateUpdater,
            Dispatchers.IO,
            handle,
            virtualFolderRepository,
            persistentCommandEnqueuer,
            inboxAdsRepository,
            inboxAdTrackerHelper,
            timeProvider,
            folderHelperWrapper,
            restUiController,
            URLUtilWrapper(),
            mailComposeStarter,
            programmaticInboxAdLoaderWrapper
        ) as T
    }
}
