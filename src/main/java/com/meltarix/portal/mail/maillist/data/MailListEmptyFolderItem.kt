package com.meltarix.portal.mail.maillist.data

/**
 * Header row of an auto-deleting folder (trash, spam) with the button that empties it; the
 * button is hidden while the folder has nothing to delete. Fixed negative id -33, apart from the
 * expire-days row's -22 and the footer's -44.
 */
class MailListEmptyFolderItem(var hideEmptyButton: Boolean) : MailListItem(-33L, false)
