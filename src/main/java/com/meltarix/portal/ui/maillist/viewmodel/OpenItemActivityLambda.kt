/*
 * Opens a mail list item in MailViewActivity, passing the account, the item's id, the folder and
 * the filter strings, and marks the launch as opened from mail.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.util.OpenedFrom

internal class OpenItemActivityLambda(
    private val activity: Activity,
    private val accountId: Long,
    private val mailListMailItem: MailListContentItem,
    private val folderToOpen: Folder,
    private val filterStrings: ArrayList<String>
) {

    suspend operator fun invoke() {
        // The activity is started for a result, so the hosting activity receives the outcome in
        // its onActivityResult under REQUEST_CODE_MAIL_VIEW.
        activity.startActivityForResult(
            MailViewActivity.createIntent(
                activity,
                accountId,
                mailListMailItem.id,
                folderToOpen,
                filterStrings,
                null,
                null,
                OpenedFrom.MAIL
            ),
            REQUEST_CODE_MAIL_VIEW
        )
    }

    companion object {
        private const val REQUEST_CODE_MAIL_VIEW = 1234
    }
}
