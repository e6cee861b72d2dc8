/*
 * Opens a clicked draft in the compose screen by passing the item's account id and id to the
 * injected compose starter.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import android.app.Activity
import android.view.View

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Opens a draft on item click.
 *
 * @param mailComposeStarter Starter intent for compose module.
 */
class DraftListItemClickExecutor(
    private val mailComposeStarter: MailComposeStarter,
) : MailListItemClickExecutor {

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int
    ) {
        // Filters, snackbar container and folder type are ignored, so only the item's accountId
        // and id decide which draft compose opens.
        mailComposeStarter.startCompose(activity, mailListMailItem.accountId, mailListMailItem.id)
    }
}
