/*
 * Exposes a swiped mail list entry as an undoable action, reading each property from the wrapped
 * entry on every access.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable

class MailListFragmentViewModelSwipeUndoable internal constructor(
    private val mailEntry: MailListItem
) : MailUndoable {
    override val id: Long
        get() = mailEntry.id

    /**
     * Each read casts: sourceFolderId needs a MailListContentItem and isStarred a
     * MailListMailItem, else ClassCastException.
     */
    override val sourceFolderId: Long
        get() = (mailEntry as MailListContentItem).folderId

    override val isStarred: Boolean
        get() = (mailEntry as MailListMailItem).isStarred
}
