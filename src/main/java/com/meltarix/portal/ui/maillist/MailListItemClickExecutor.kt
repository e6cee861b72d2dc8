/*
 * Opens a tapped mail-list item. Because snackbarContainer precedes folderType, Kotlin callers who
 * skip the container must pass folderType by name.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

interface MailListItemClickExecutor {
    fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View? = null,
        folderType: Int
    )
}
