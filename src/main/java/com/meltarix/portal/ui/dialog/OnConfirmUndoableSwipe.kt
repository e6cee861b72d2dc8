package com.meltarix.portal.ui.dialog

/**
 * Answer of the dialog that confirms deleting a swiped mail for good.
 */
interface OnConfirmUndoableSwipe {
    fun swipeConfirmed(mailId: Long)
    fun abortDeletion(mailId: Long)
}
