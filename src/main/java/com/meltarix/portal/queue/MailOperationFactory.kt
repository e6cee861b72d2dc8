/*
 * Turns stored mail-queue entries into runnable operations. mapOperationDataClass gives the
 * payload class for an entry's operationType, and createOperation casts the payload to that same
 * class before calling the matching builder, so the data passed in must match what
 * mapOperationDataClass returned for the same entry. Each collaborator is wrapped in dagger Lazy,
 * so it is built only when the first operation that needs it is created. After that, every later
 * get() returns that same instance, so all operations made by this factory share their
 * collaborators.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.queue.clearnew.ClearNewOperation
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperation
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperation
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperation
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperation
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperation
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperation
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperation
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.ui.SpinnerStateManager

import dagger.Lazy
import dagger.Reusable

/**
 * Reusable lets Dagger cache and hand out an instance but does not promise a single one. Holding
 * more than one is harmless here, because the only fields are the Lazy wrappers.
 */
@Reusable
class MailOperationFactory(
    private val folderRepository: Lazy<FolderRepository>,
    private val mailRepository: Lazy<MailRepository>,
    private val mailProviderClient: Lazy<MailProviderClient>,
    private val commandsProvider: Lazy<CommandsProvider>,
    private val inboxAdDeleter: Lazy<InboxAdDeleter>,
    private val preferences: Lazy<Preferences>,
    private val mailSyncer: Lazy<MailSyncer>,
    private val messageDispatcher: Lazy<AppMessageDispatcher>,
    private val virtualFolderCountHelper: Lazy<VirtualFolderCountHelper>,
    private val restUiController: Lazy<RestUiController>,
    private val spinnerStateManager: Lazy<SpinnerStateManager>,
    private val smartFolderOperation: Lazy<ListSmartFolderOperation>,
    private val emptySpamOrTrashFolderUseCase: Lazy<EmptySpamOrTrashFolderUseCase>,
    private val widgetNotifier: Lazy<WidgetNotifier>,
    private val virtualFolderRepository: Lazy<VirtualFolderRepository>,
    private val trackAndTraceRepo: Lazy<TrackAndTraceRepo>,
    private val folderCountsUpdater: Lazy<FolderCountsUpdater>
) : OperationFactory() {

    /**
     * Builds a new operation on each call by switching on the stored operationType. For example,
     * an entry of type MOVE with a MoveMailsOperationData payload goes to
     * createMoveMailsOperation.
     */
    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> {
        // Each branch casts operationData to the class that mapOperationDataClass returns for the
        // same type. If a payload of the wrong class is passed, the cast throws ClassCastException
        // before any operation is built.
        return when (operationStoreEntity.operationType) {
            MailOperations.SET_FLAG -> createSetFlagOperation(operationData as SetFlagOperationData)
            MailOperations.MOVE -> createMoveMailsOperation(operationData as MoveMailsOperationData)
            MailOperations.LIST_FOLDERS -> createListFolderOperation(operationData as ListFoldersOperationData)
            MailOperations.LIST_FOLDERS_AND_REFRESH ->
                createListFolderAndRefreshOperation(operationData as ListFoldersAndRefreshOperationData)
            MailOperations.REFRESH_FOLDER -> createRefreshFolderOperation(operationData as RefreshFolderOperationData)
            MailOperations.EMPTY_FOLDER -> createEmptyFolderOperation(operationData as EmptyFolderOperationData)
            MailOperations.DELETE -> createDeleteMailOperation(operationData as DeleteMailsOperationData)
            MailOperations.SET_SPAM-> createSetSpamOperation(operationData as SetSpamOperationData)
            MailOperations.CLEAR_NEW-> createClearNewOperation(operationData as ClearNewOperationData)
            else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
        }
    }

    /**
     * Must list the same types as createOperation with the class that branch casts to. A type
     * present in only one of the two switches fails with IllegalArgumentException or
     * ClassCastException at run time.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> {
        // An unknown operationType throws IllegalArgumentException naming the type instead of
        // falling back to a default class.
        return when (operationStoreEntity.operationType) {
            MailOperations.SET_FLAG -> SetFlagOperationData::class.java
            MailOperations.MOVE -> MoveMailsOperationData::class.java
            MailOperations.LIST_FOLDERS -> ListFoldersOperationData::class.java
            MailOperations.LIST_FOLDERS_AND_REFRESH -> ListFoldersAndRefreshOperationData::class.java
            MailOperations.REFRESH_FOLDER -> RefreshFolderOperationData::class.java
            MailOperations.EMPTY_FOLDER -> EmptyFolderOperationData::class.java
            MailOperations.DELETE -> DeleteMailsOperationData::class.java
            MailOperations.SET_SPAM -> SetSpamOperationData::class.java
            MailOperations.CLEAR_NEW -> ClearNewOperationData::class.java
            else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
        }
    }

    /**
     * Needs the largest set of collaborators of any builder, and is the only one whose constructor
     * takes the data second, after widgetNotifier. The arguments are positional, so their order
     * must match the SetFlagOperation constructor exactly.
     */
    fun createSetFlagOperation(data: SetFlagOperationData) =
        SetFlagOperation(
            widgetNotifier.get(),
            data,
            messageDispatcher.get(),
            mailProviderClient.get(),
            folderRepository.get(),
            commandsProvider.get(),
            preferences.get(),
            virtualFolderCountHelper.get(),
            mailRepository.get(),
            virtualFolderRepository.get(),
            trackAndTraceRepo.get(),
            folderCountsUpdater.get()
        )

    /**
     * Needs only preferences and mailSyncer, so building it never triggers creation of the
     * repositories or UI collaborators.
     */
    fun createRefreshFolderOperation(data: RefreshFolderOperationData) =
        RefreshFolderOperation(
            data,
            preferences.get(),
            mailSyncer.get()
        )

    /**
     * Also used by createListFolderAndRefreshOperation. Any collaborator added here therefore
     * reaches both the standalone and the nested list-folders operation.
     */
    fun createListFolderOperation(data: ListFoldersOperationData) =
        ListFoldersOperation(
            data,
            preferences.get(),
            restUiController.get(),
            spinnerStateManager.get(),
            smartFolderOperation.get(),
            mailRepository.get()
        )

    /**
     * Builds a fresh inner list-folders operation from the outer data's sourceFolderId and
     * accountId. The inner operation is handed straight to the combined operation and is never
     * stored as its own queue entry.
     */
    fun createListFolderAndRefreshOperation(data: ListFoldersAndRefreshOperationData) =
        ListFoldersAndRefreshOperation(
            data,
            createListFolderOperation(ListFoldersOperationData(
                data.sourceFolderId,
                data.accountId)),
            preferences.get(),
            mailSyncer.get(),
            folderRepository.get()
        )

    /**
     * Gets the same folderCountsUpdater instance as the flag, delete and spam operations, because
     * Lazy.get returns one cached object.
     */
    fun createMoveMailsOperation(
        data: MoveMailsOperationData
    ) = MoveMailsOperation(data,
        messageDispatcher.get(),
        commandsProvider.get(),
        mailProviderClient.get(),
        mailRepository.get(),
        folderRepository.get(),
        preferences.get(),
        folderCountsUpdater.get())

    /**
     * The only builder that receives inboxAdDeleter. Operations that remove mail from other paths
     * do not get it.
     */
    fun createDeleteMailOperation(
        data: DeleteMailsOperationData
    ) = DeleteMailsOperation(data,
        messageDispatcher.get(),
        folderRepository.get(),
        mailRepository.get(),
        mailProviderClient.get(),
        commandsProvider.get(),
        inboxAdDeleter.get(),
        preferences.get(),
        folderCountsUpdater.get())

    /**
     * Gets no repositories or preferences. Emptying a folder goes through
     * emptySpamOrTrashFolderUseCase, with mailProviderClient as the only direct data access.
     */
    fun createEmptyFolderOperation(
        data: EmptyFolderOperationData
    ) = EmptyFolderOperation(data,
        messageDispatcher.get(),
        emptySpamOrTrashFolderUseCase.get(),
        mailProviderClient.get())

    /**
     * Receives commandsProvider after preferences, an order that differs from the move and delete
     * builders. The positional arguments must follow SetSpamOperation's own constructor.
     */
    fun createSetSpamOperation(
        data: SetSpamOperationData
    ) = SetSpamOperation(data,
        messageDispatcher.get(),
        folderRepository.get(),
        mailRepository.get(),
        mailProviderClient.get(),
        preferences.get(),
        commandsProvider.get(),
        folderCountsUpdater.get())

    /**
     * Needs only commandsProvider, so creating it never forces the other Lazy collaborators to be
     * built.
     */
    fun createClearNewOperation(
        commandData: ClearNewOperationData
    ) = ClearNewOperation(commandData, commandsProvider.get())
}
