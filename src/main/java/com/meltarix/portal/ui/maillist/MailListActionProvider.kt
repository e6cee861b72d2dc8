/*
 * Routes mail-list behaviour by folder type. Folder types that have an entry in
 * specialMailListConnectors get that connector's observer, delete action, supported actions and
 * click executor. All other folder types fall back to a MailDbRoomObserver, the shared
 * MailsDeleteActionHandler, the full action list and the injected click executor. Each method
 * checks containsKey before getValue, so getValue never meets a missing key.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.modules.MailListConnector
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.viewmodel.CurrentFolder
import com.meltarix.portal.ui.maillist.viewmodel.MailDbRoomObserver
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor
import dagger.Reusable

@Reusable
class MailListActionProvider(
    private val mailListItemClickExecutor: MailListClickExecutor,
    private val mailsDeleteActionHandler: MailsDeleteActionHandler,
    private val specialMailListConnectors: Map<Int, @JvmSuppressWildcards MailListConnector>,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val crashManager: CrashManager
) {

    fun registerFolderUpdateObserver(
        folderType: Int,
        folderId: Long?,
        accountId: Long,
        mailListUpdateObserver: MailListUpdateObserver
    ): MailListObserver {
        // For a connector folder, the connector's observer is given the update listener and
        // registered. The account id and folder id are not used on this path.
        val observer = if (specialMailListConnectors.containsKey(folderType)) {
            specialMailListConnectors.getValue(folderType).mailListObserver
                .also {
                    it.setMailListUpdateObserver(mailListUpdateObserver)
                    it.register()
                }
        } else {
            // A new database observer is built on every call. Its folder, made of account id,
            // folder id and type, and its listener are set before register() is called.
            MailDbRoomObserver(mailRepository, folderRepository, crashManager).also {
                it.currentFolder = (
                    CurrentFolder(
                        accountId,
                        folderId,
                        folderType
                    )
                )
                it.setMailListUpdateObserver(mailListUpdateObserver)
                it.register()
            }
        }
        return observer
    }

    fun provideMailDeleteActionHandler(folderType: Int): DeleteAction {
        return when {
            // Connector folders use the connector's own delete action. Every other folder type
            // shares the single injected handler.
            specialMailListConnectors.containsKey(folderType) -> specialMailListConnectors.getValue(
                folderType
            )
                .deleteAction
            else -> mailsDeleteActionHandler
        }
    }

    @JvmOverloads
    fun getListOfSupportedActions(
        folderType: Int,
        accountId: Long = AccountTypes.ACCOUNT_ID_INVALID
    ): List<MailListAction> {
        return when {
            // A connector's list takes precedence even for the special account id checked below.
            specialMailListConnectors.containsKey(folderType) -> specialMailListConnectors.getValue(
                folderType
            )
                .supportedActions
            // Special account id -100: moving is not offered
            accountId == AccountTypes.UNIFIED_ACCOUNT_ID -> {
                // For a non-connector folder, this leaves 7 of the 8 actions, in declaration
                // order.
                MailListAction.values().filter { it != MailListAction.MOVE }
            }
            else -> {
                // All 8 actions apply, including for the default ACCOUNT_ID_INVALID.
                MailListAction.values().toList()
            }
        }
    }

    fun executeMailItemClickAction(
        mailListMailItem: MailListContentItem,
        folderType: Int,
        activity: Activity,
        snackbarContainer: View?,
        mailFilter: Set<MailFilter>
    ) {
        // The snackbar container reaches only connector executors. The default executor always
        // receives null in its place.
        return if (specialMailListConnectors.containsKey(folderType)) {
            specialMailListConnectors.getValue(folderType).listItemClickExecutor.openItem(
                mailListMailItem,
                activity,
                mailFilter,
                snackbarContainer,
                folderType
            )
        } else {
            mailListItemClickExecutor.openItem(
                mailListMailItem,
                activity,
                mailFilter,
                null,
                folderType
            )
        }
    }
}
