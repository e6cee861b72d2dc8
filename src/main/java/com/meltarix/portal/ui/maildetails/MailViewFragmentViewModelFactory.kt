package com.meltarix.portal.ui.maildetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.core.SmartActionsService
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.InlineAttachmentDownloader
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject

/**
 * Creates the view model of one mail page; its services are injected into the factory.
 */
class MailViewFragmentViewModelFactory(
    private val mailId: Long,
    private val folder: Folder?
) : ViewModelProvider.Factory {

    @Inject lateinit var trackerHelper: MailModuleTracker
    @Inject lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer
    @Inject lateinit var mailProviderClient: MailProviderClient
    @Inject lateinit var inboxAdRoomDatabase: InboxAdRoomDatabase
    @Inject lateinit var context: Context
    @Inject lateinit var messageBodyDownloader: MailBodyDownloader
    @Inject lateinit var externalContentManager: ExternalContentManager
    @Inject lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper
    @Inject lateinit var inlineResourceConverter: InlineResourceConverter
    @Inject lateinit var pgpInviteDelegate: PgpInviteDelegate
    @Inject lateinit var mailRefreshProvider: MailRefresherProvider
    @Inject lateinit var featureManager: FeatureManager
    @Inject lateinit var pgpBodyDelegate: PgpBodyDelegate
    @Inject lateinit var inlineAttachmentDownloader: InlineAttachmentDownloader
    @Inject lateinit var folderHelperWrapper: FolderHelperWrapper
    @Inject lateinit var mailPrinter: MailPrinter
    @Inject lateinit var mailViewItemConverter: MailViewItemConverter
    @Inject lateinit var crashManager: CrashManager
    @Inject lateinit var newsletterUnsubscribeCommandProvider: NewsletterUnsubscribeCommandProvider
    @Inject lateinit var commandFactory: CommandFactory
    @Inject lateinit var saveAttachmentToFile: SaveAttachmentToFile
    @Inject lateinit var attachmentRepository: AttachmentRepository
    @Inject lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var mailRepository: MailRepository
    @Inject lateinit var trackingModulePlugin: TrackingModulePlugin
    @Inject lateinit var smartActionsService: SmartActionsService
    @Inject lateinit var folderRepository: FolderRepository

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MailViewFragmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MailViewFragmentViewModel(
                mailId,
                folder,
                trackerHelper,
                persistentCommandEnqueuer,
                inboxAdRoomDatabase,
                context,
                messageBodyDownloader,
                externalContentManager,
                connectivityManagerWrapper,
                inlineResourceConverter,
                pgpInviteDelegate,
                featureManager,
                pgpBodyDelegate,
                folderHelperWrapper,
                mailPrinter,
                mailViewItemConverter,
                crashManager,
                newsletterUnsubscribeCommandProvider,
                saveAttachmentToFile,
                commandFactory,
                attachmentRepository,
                smartInboxPermissionStore,
                preferences,
                mailRepository,
                trackingModulePlugin,
                smartActionsService,
                folderRepository
            ) as T
        }
        throw IllegalArgumentException("Only MailViewFragmentViewModel can be created by this factory")
    }
}
