package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import android.app.Activity
import android.content.Context
import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_LONG
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState.ERROR
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState.PENDING
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState.SENDING
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import de.web.mobile.android.mail.R

/**
 * Opens an item on click and displays a snackbar according to the sync state
 *
 * @param context Context to get the text for the snackbar.
 */
class OutboxListItemClickExecutor(
    private val context: Context
) : MailListItemClickExecutor {

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int
    ) {
        // Only MailListMailItem has a syncStatus. Other item types are ignored.
        if (mailListMailItem is MailListMailItem) {
            // With no container there is nowhere to show the snackbar, so the click does nothing
            // visible.
            if (snackbarContainer != null) {
                // Clicking an outbox mail never opens it. The only feedback is a long snackbar
                // describing its send state.
                ColoredSnackbar.make(
                    snackbarContainer,
                    getSnackBarTextForStatus(mailListMailItem.syncStatus),
                    LENGTH_LONG
                )
                    .show()
            }
        }
    }

    /**
     * @param syncStatus int representation of the state from the OutboxSyncState enum
     * @return string to display in the snackbar
     */
    private fun getSnackBarTextForStatus(syncStatus: Int): String =
        when (OutboxSyncState.fromInt(syncStatus)) {
            // The raw int is mapped through OutboxSyncState.fromInt, and only these three states
            // have localized text.
            PENDING -> context.getString(R.string.outbox_pending_status_text)
            SENDING -> context.getString(R.string.outbox_sending_status_text)
            // Error mails show their own message here.
            ERROR -> context.getString(R.string.outbox_error_status_text)
            else -> "Status: $syncStatus"
        }
}
