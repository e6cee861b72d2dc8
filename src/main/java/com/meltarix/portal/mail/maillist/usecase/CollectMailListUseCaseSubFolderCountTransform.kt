/*
 * Pairs a loaded mail list with a subfolder count. Trash folders take their count from the module
 * adapter's flow, all other folders get a fixed zero, and the resulting mapper flow is forwarded
 * into the caller's collector.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.MailListMailItem

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CollectMailListUseCaseSubFolderCountTransform(
    private val parameters: CreateFlowParameters,
    private val useCase: CollectMailListUseCase
) : suspend (FlowCollector<MailListAdapterUpdate>, List<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MailListAdapterUpdate>, list: List<*>) {
        val subFoldersCountFlow = when {
            // folder type 3 is the trash, an IMAP folder
            parameters.folderType == FolderTypes.FOLDER_TYPE_TRASH -> {
                // For the trash type, parameters.list must be an ImapFolder, or this cast throws
                // ClassCastException.
                useCase.mailListModuleAdapter.getSubFoldersCountForFolder(parameters.list as Folder.ImapFolder)
            }

            else -> flowOf(0)
        }
        val source = CollectMailListUseCaseSubFolderCountMapper(
            subFoldersCountFlow,
            useCase,
            parameters,
            @Suppress("UNCHECKED_CAST") (list as List<MailListMailItem>)
        )
        // Suspends until the mapper flow completes; in the non-trash case the count flow ends
        // after its single zero.
        collector.emitAll(source)
    }
}
