package com.meltarix.portal.ui.maillist.viewmodel

/**
 * A mail swiped away from the list that can still be brought back: its id, the folder it came
 * from and whether it was starred.
 */
interface MailUndoable {
    val id: Long
    val sourceFolderId: Long
    val isStarred: Boolean
}
